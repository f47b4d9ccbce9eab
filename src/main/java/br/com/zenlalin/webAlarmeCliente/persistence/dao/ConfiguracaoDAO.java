/*
 * Reads and writes the configuration and status data used for synchronization with a server. The
 * SQL text comes from ConfiguracaoSQL and the connection from the inherited getConnection. Each
 * method opens one statement, runs one query or update, and closes that statement in finally; none
 * of them closes the connection. Exceptions are rethrown unchanged. Reads map only the first row
 * returned and return null when there is none.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Configuracao;
import br.com.zenlalin.webAlarmeCliente.business.pojo.InfoSistema;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.ConfiguracaoSQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

public class ConfiguracaoDAO extends DAO {

	/**
	 * Writes the sync interval and twelve send flags. The server address and port that
	 * getConfiguracao reads are not written here.
	 */
	public void atualizarConfiguracao(Configuracao c) throws Exception {
		PreparedStatement pstmt = null;
		try {
			// Parameter indexes must follow the placeholder order in ConfiguracaoSQL.UPDATE; a
			// swapped index writes a flag into the wrong column without any error.
			pstmt = getConnection().prepareStatement(ConfiguracaoSQL.UPDATE);
			pstmt.setLong(1, c.getIntervaloSincronizacao());
			pstmt.setBoolean(2, c.isEnviarCentralRazaoSocial());
			pstmt.setBoolean(3, c.isEnviarCentralFantasia());
			pstmt.setBoolean(4, c.isEnviarCentralResponsavel());
			pstmt.setBoolean(5, c.isEnviarCentralEndereco());
			pstmt.setBoolean(6, c.isEnviarCentralTelefone01());
			pstmt.setBoolean(7, c.isEnviarCentralTelefone02());
			pstmt.setBoolean(8, c.isEnviarEventoLog());
			pstmt.setBoolean(9, c.isEnviarUsuario());
			pstmt.setBoolean(10, c.isEnviarContato());
			pstmt.setBoolean(11, c.isEnviarTabelaHorario());
			pstmt.setBoolean(12, c.isEnviarZona());
			pstmt.setBoolean(13, c.isEnviarOrdemServico());
			pstmt.executeUpdate();
		} catch (Exception e) {
			throw e;
		} finally {
			if(pstmt != null) {
				pstmt.close();
			}
		}
	}
	
	/**
	 * Returns null when the query yields no row. The result set is not closed directly but goes
	 * with the statement, since closing a JDBC Statement closes its ResultSet.
	 */
	public Configuracao getConfiguracao() throws SQLException {
		PreparedStatement pstmt = null;
		Configuracao cfg = null;
		try {
			pstmt = getConnection().prepareStatement(ConfiguracaoSQL.GET_CONFIGURACAO);
			ResultSet rs = pstmt.executeQuery();
			if(rs.next()) {
				cfg = new Configuracao();
				cfg.setIntervaloSincronizacao(rs.getLong("INTERVALO_SINCRONIZACAO"));
				cfg.setEnviarCentralRazaoSocial(rs.getBoolean("ENVIAR_CENTRAL_RAZAO_SOCIAL"));
				cfg.setEnviarCentralFantasia(rs.getBoolean("ENVIAR_CENTRAL_FANTASIA"));
				cfg.setEnviarCentralResponsavel(rs.getBoolean("ENVIAR_CENTRAL_RESPONSAVEL"));
				cfg.setEnviarCentralEndereco(rs.getBoolean("ENVIAR_CENTRAL_ENDERECO"));
				cfg.setEnviarCentralTelefone01(rs.getBoolean("ENVIAR_CENTRAL_FONE_01"));
				cfg.setEnviarCentralTelefone02(rs.getBoolean("ENVIAR_CENTRAL_FONE_02"));
				cfg.setEnviarEventoLog(rs.getBoolean("ENVIAR_EVENTO_LOG"));
				cfg.setEnviarUsuario(rs.getBoolean("ENVIAR_USUARIO"));
				cfg.setEnviarContato(rs.getBoolean("ENVIAR_CONTATO"));
				cfg.setEnviarTabelaHorario(rs.getBoolean("ENVIAR_TABELA_HORARIO"));
				cfg.setEnviarZona(rs.getBoolean("ENVIAR_ZONA"));
				cfg.setEnviarOrdemServico(rs.getBoolean("ENVIAR_ORDEM_SERVICO"));
				cfg.setEnderecoServidor(rs.getString("NM_ENDERECO_SERVIDOR"));
				// For SQL NULL, getInt and getLong give 0 and getBoolean gives false, so a missing
				// port reads as 0 and a missing flag as off.
				cfg.setPorta(rs.getInt("NU_PORTA"));
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			if(pstmt != null) {
				pstmt.close();
			}
		}
		return cfg;
	}

	/**
	 * Runs a fixed update with no parameters; the SQL alone decides which timestamp is set.
	 */
	public void atualizarDataUltimaRespostaServidor() throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			stmt.executeUpdate(ConfiguracaoSQL.UPDATE_DATA_RESPOSTA_SERVIDOR);
		} catch (SQLException e) {
			throw e;
		} finally {
			if(stmt != null) {
				stmt.close();
			}
		}
	}
	
	/**
	 * Same pattern as atualizarDataUltimaRespostaServidor, using the last-synchronization update.
	 */
	public void atualizarDataUltimaSincronizacao() throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			stmt.executeUpdate(ConfiguracaoSQL.UPDATE_DATA_ULTIMA_SINCRONIZACAO);
		} catch (SQLException e) {
			throw e;
		} finally {
			if(stmt != null) {
				stmt.close();
			}
		}
	}
	
	/**
	 * Runs the schedule-adjustment update; no values are passed, so the new time is computed in
	 * SQL.
	 */
	public void ajustarHorarioSincronizacao() throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			stmt.executeUpdate(ConfiguracaoSQL.AJUSTAR_HORARIO_SINCRONIZACAO);
		} catch (SQLException e) {
			throw e;
		} finally {
			if(stmt != null) {
				stmt.close();
			}
		}
	}
	
	/**
	 * True when the query returns at least one row. The row is never read, so the query's
	 * conditions alone decide the answer.
	 */
	public boolean verificaHorarioSincronizacao() throws Exception {
		Statement stmt = null;
		ResultSet rs = null;
		try {
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery(ConfiguracaoSQL.VERIFICA_HORARIO_SINCRONIZACAO);
			return rs.next();
		} catch (Exception e) {
			throw e;
		} finally {
			if(rs != null) {
				rs.close();
			}
			if(stmt != null) {
				stmt.close();
			}
		}
	}

	/**
	 * Runs the startup update with no parameters.
	 */
	public void inicializacao() throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			stmt.executeUpdate(ConfiguracaoSQL.INICIALIZACAO);
		} catch (SQLException e) {
			throw e;
		} finally {
			if(stmt != null) {
				stmt.close();
			}
		}
	}
	
	/**
	 * True only when the update changed one or more rows, so the SQL's condition decides whether a
	 * keep-alive failure is reported.
	 */
	public boolean verificaFalhaKeepAlive() throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			return stmt.executeUpdate(ConfiguracaoSQL.VERIFICA_FALHA_KEEPALIVE) > 0;
		} catch (SQLException e) {
			throw e;
		} finally {
			if(stmt != null) {
				stmt.close();
			}
		}
	}
	
	/**
	 * DATA must be non-null because it is read without a check. The four other timestamps are
	 * optional, and when one is NULL its field is left unset.
	 */
	public InfoSistema getInfoSistema() throws SQLException {
		Statement stmt = null;
		ResultSet rs = null;
		InfoSistema info = null;
		try {
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery(ConfiguracaoSQL.GET_INFO_SISTEMA);
			if(rs.next()) {
				info = new InfoSistema();
				info.setIntervaloSincronizacao(rs.getInt("NU_INTERVALO_SINCRONIZACAO"));
				info.setStatusConexao(rs.getBoolean("FG_CONECTADO"));
				// Timestamp.getTime gives epoch milliseconds, so the new Date keeps precision down
				// to the millisecond.
				info.setDataAtual(new Date(rs.getTimestamp("DATA").getTime()));
				if(rs.getTimestamp("DT_FALHA_KEEPALIVE") != null) {
					info.setDataFalhaKeepAlive(new Date(rs.getTimestamp("DT_FALHA_KEEPALIVE").getTime()));
				}
				if(rs.getTimestamp("DT_ULTIMA_INICIALIZACAO_MODULO") != null) {
					info.setDataUltimaInicializacao(new Date(rs.getTimestamp("DT_ULTIMA_INICIALIZACAO_MODULO").getTime()));
				}
				if(rs.getTimestamp("DT_ULTIMA_RESPOSTA_SERVIDOR") != null) {
					info.setDataUltimaRespostaServidor(new Date(rs.getTimestamp("DT_ULTIMA_RESPOSTA_SERVIDOR").getTime()));
				}
				if(rs.getTimestamp("DT_ULTIMA_SINCRONIZACAO") != null) {
					info.setDataUltimaSincronizacao(new Date(rs.getTimestamp("DT_ULTIMA_SINCRONIZACAO").getTime()));
				}
			}
			return info;
		} catch (SQLException e) {
			throw e;
		} finally {
			if(rs != null) {
				rs.close();
			}			
			if(stmt != null) {
				stmt.close();
			}
		}
	}
	
	/**
	 * Sets the single parameter of UPDATE_STATUS_CONEXAO, the connected flag that getInfoSistema
	 * reads back as FG_CONECTADO.
	 */
	public void atualizarStatusConexao(boolean status) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = getConnection().prepareStatement(ConfiguracaoSQL.UPDATE_STATUS_CONEXAO);
			pstmt.setBoolean(1, status);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			throw e;
		} finally {
			if(pstmt != null) {
				pstmt.close();
			}
		}
	}

}

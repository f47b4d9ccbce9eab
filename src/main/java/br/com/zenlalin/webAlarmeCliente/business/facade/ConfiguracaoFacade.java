/*
 * Groups every ConfiguracaoDAO operation behind methods that follow the same sequence: take a
 * pooled connection into the shared DAO field, run one DAO call, commit if the call writes, and
 * close the connection in finally. Read methods (getConfiguracao, getInfoSistema,
 * verificarHorarioSincronizacao) never commit. The other methods commit before release. Because
 * the DAO field is shared, calls on one instance must be serialized.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Configuracao;
import br.com.zenlalin.webAlarmeCliente.business.pojo.InfoSistema;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.ConfiguracaoDAO;

import java.sql.SQLException;

public class ConfiguracaoFacade extends Facade {
	
	private ConfiguracaoDAO configuracaoDAO;
	
	public ConfiguracaoFacade() {
		setConfiguracaoDAO(new ConfiguracaoDAO());
	}
	
	/**
	 * Declares Exception although only SQLException is rethrown. Any other exception from the DAO
	 * also passes through after the finally block closes the connection.
	 */
	public void atualizarConfiguracao(Configuracao c) throws Exception {
		try {
			obterConexao(getConfiguracaoDAO());
			getConfiguracaoDAO().atualizarConfiguracao(c);
			commit(getConfiguracaoDAO());
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}
	}
	
	/**
	 * Read-only; no commit is issued before the connection is closed.
	 */
	public Configuracao getConfiguracao() throws SQLException {
		try {
			obterConexao(getConfiguracaoDAO());
			return getConfiguracaoDAO().getConfiguracao();
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}
	}
	
	public InfoSistema getInfoSistema() throws SQLException {
		try {
			obterConexao(getConfiguracaoDAO());
			return getConfiguracaoDAO().getInfoSistema();
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}
	}
	
	/**
	 * Writes and commits; if commit throws, finally still closes the connection and the
	 * SQLException propagates.
	 */
	public void atualizarDataUltimaRespostaServidor() throws SQLException {
		try {
			obterConexao(getConfiguracaoDAO());
			getConfiguracaoDAO().atualizarDataUltimaRespostaServidor();
			commit(getConfiguracaoDAO());
		}  catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}
	}
	
	/**
	 * Same write-and-commit sequence as atualizarDataUltimaRespostaServidor, with a different DAO
	 * update.
	 */
	public void atualizarDataUltimaSincronizacao() throws SQLException {
		try {
			obterConexao(getConfiguracaoDAO());
			getConfiguracaoDAO().atualizarDataUltimaSincronizacao();
			commit(getConfiguracaoDAO());
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}
	}
	
	/**
	 * Commits after the DAO adjustment so the new schedule survives the connection close.
	 */
	public void ajustarHorarioSincronizacao() throws SQLException {
		try {
			obterConexao(getConfiguracaoDAO());
			getConfiguracaoDAO().ajustarHorarioSincronizacao();
			commit(getConfiguracaoDAO());
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}
	}
	
	/**
	 * Returns the DAO's answer directly without committing, so any change the DAO makes during the
	 * check is not committed here.
	 */
	public boolean verificarHorarioSincronizacao() throws Exception {
		try {
			obterConexao(getConfiguracaoDAO());
			return getConfiguracaoDAO().verificaHorarioSincronizacao();
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}
	}

	/**
	 * One DAO call followed by a commit; a failure leaves nothing committed by this method.
	 */
	public void inicializacao() throws SQLException{
		try {
			obterConexao(getConfiguracaoDAO());
			getConfiguracaoDAO().inicializacao();
			commit(getConfiguracaoDAO());
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}
	}
	
	/**
	 * The result is stored before the commit so that the commit runs even when the check returns
	 * true. A commit failure raises SQLException instead of returning the value.
	 */
	public boolean verificaFalhaKeepAlive() throws SQLException{
		try {
			obterConexao(getConfiguracaoDAO());
			boolean ret = getConfiguracaoDAO().verificaFalhaKeepAlive();
			commit(getConfiguracaoDAO());
			return ret;
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}		
	}
	
	/**
	 * Passes the boolean straight to the DAO and commits it.
	 */
	public void atualizarStatusConexao(boolean status) throws SQLException{
		try {
			obterConexao(getConfiguracaoDAO());
			getConfiguracaoDAO().atualizarStatusConexao(status);
			commit(getConfiguracaoDAO());
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoDAO());
		}		
	}
	
	private ConfiguracaoDAO getConfiguracaoDAO() {
		return configuracaoDAO;
	}

	private void setConfiguracaoDAO(ConfiguracaoDAO configuracaoDAO) {
		this.configuracaoDAO = configuracaoDAO;
	}

}

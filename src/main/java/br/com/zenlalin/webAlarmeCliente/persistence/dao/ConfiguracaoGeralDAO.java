/*
 * Reads the database server's clock and the webalarme flags from DBCONFIG, and writes the
 * first-load flag. Each query closes its statement and leaves the connection to the caller.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.StatusWebalarme;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.ConfiguracaoGeralSQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/**
 * Data do servidor de banco e flags do webalarme em DBCONFIG.
 */
public class ConfiguracaoGeralDAO extends DAO {

	/**
	 * Data e hora do servidor de banco de dados.
	 */
	public Date getDate() throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = getConnection().prepareStatement(ConfiguracaoGeralSQL.GET_DATE);
			ResultSet rs = pstmt.executeQuery();
			// Returns null when there is no row or DATA is null, so callers must check the result.
			if (rs.next() && rs.getTimestamp("DATA") != null) {
				// getTime keeps milliseconds only, so any finer part of the timestamp is dropped.
				return new Date(rs.getTimestamp("DATA").getTime());
			}
			return null;
		} catch (SQLException e) {
			throw e;
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
		}
	}

	/**
	 * Grava em FG_WEBALARME_PRIMEIRA_CARGA se a primeira carga ja foi feita.
	 */
	public void atualizarStatusWebAlarme(boolean status) throws SQLException {
		// The boolean goes through setObject, and the driver maps it onto the flag column.
		executarAtualizacao(ConfiguracaoGeralSQL.UPDATE_STATUS_WEBALARME, status);
	}

	/**
	 * Retorna null quando DBCONFIG nao tem linha.
	 */
	public StatusWebalarme getStatusWebAlarme() throws SQLException {
		PreparedStatement pstmt = null;
		StatusWebalarme status = null;
		try {
			pstmt = getConnection().prepareStatement(ConfiguracaoGeralSQL.GET_STATUS_WEBALARME);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				status = new StatusWebalarme();
				// getBoolean reads SQL NULL as false, so an unset flag counts as off. Only the
				// first row of DBCONFIG is read.
				status.setHabilitado(rs.getBoolean("FG_WEBALARME"));
				status.setBiHabilitado(rs.getBoolean("FG_SIGMA_BI"));
				status.setPrimeiraCarga(rs.getBoolean("FG_WEBALARME_PRIMEIRA_CARGA"));
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
		}
		return status;
	}
}

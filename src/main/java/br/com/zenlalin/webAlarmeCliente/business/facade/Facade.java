/*
 * Base for the facades: it hands pooled connections to a DAO or to the caller, commits them, and
 * closes them. Subclasses call obterConexao, then the DAO operation, then commit for writes, and
 * liberarConexao in finally.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.DAO;
import br.com.zenlalin.webAlarmeCliente.persistence.util.DataBaseConnectionPool;

import java.sql.Connection;
import java.sql.SQLException;

public class Facade {

	/**
	 * Overwrites any connection the DAO already holds without closing it, so each obterConexao
	 * must be paired with liberarConexao.
	 */
	public void obterConexao(DAO dao) throws SQLException {
		dao.setConnection(DataBaseConnectionPool.getConnection());
	}
	
	/**
	 * Skips null or already-closed connections, so calling it twice is harmless. No rollback is
	 * issued before close.
	 */
	public void liberarConexao(DAO dao) throws SQLException {
		if (dao.getConnection() != null && !dao.getConnection().isClosed()) {
			dao.getConnection().close();
		}
	}
	
	/**
	 * Throws SQLException instead of NullPointerException when no connection was set on the DAO.
	 */
	public void commit(DAO dao) throws SQLException {
		if (dao.getConnection() != null) {
			dao.getConnection().commit();
		} else {
			throw new SQLException(I18NUtils.getString(I18N_A_M.ATTEMPT_COMMIT_SQL_NULL_CONNECTION));
		}
	}
	
	/**
	 * Caller owns the returned connection and must pass it to liberarConexao.
	 */
	protected Connection obterConexao() throws SQLException {
		return DataBaseConnectionPool.getConnection();
	}
	
	/**
	 * Connection-based counterparts of the DAO helpers, with the same null and closed checks.
	 */
	public void liberarConexao(Connection con) throws SQLException {
		if (con != null && !con.isClosed()) {
			con.close();
		}
	}
	
	public void commit(Connection con) throws SQLException {
		if (con != null) {
			con.commit();
		} else {
			throw new SQLException(I18NUtils.getString(I18N_A_M.ATTEMPT_COMMIT_SQL_NULL_CONNECTION));
		}
	}

}

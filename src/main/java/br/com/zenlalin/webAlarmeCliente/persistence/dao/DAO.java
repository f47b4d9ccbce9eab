/*
 * Shares one caller-owned connection and a helper that runs parameterized UPDATE and DELETE
 * statements for the subclasses.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Base dos DAOs. A conexao e definida pela facade (obterConexao) e fechada por ela
 * (liberarConexao); os DAOs nunca fazem commit nem fecham a conexao.
 */
public class DAO {

	private Connection connection;

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Executa um UPDATE ou DELETE com os parametros informados, na ordem dos "?".
	 */
	protected int executarAtualizacao(String sql, Object... parametros) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = getConnection().prepareStatement(sql);
			for (int i = 0; i < parametros.length; i++) {
				// JDBC parameters start at 1, hence i + 1. With no arguments the array is empty
				// and nothing is bound.
				pstmt.setObject(i + 1, parametros[i]);
			}
			// Returns the number of rows changed. The finally block closes the statement even when
			// execution throws, and the exception reaches the caller unchanged.
			return pstmt.executeUpdate();
		} catch (SQLException e) {
			throw e;
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
		}
	}
}

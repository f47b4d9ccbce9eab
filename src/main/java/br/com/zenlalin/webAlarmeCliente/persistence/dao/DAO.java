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
	 * Executa um UPDATE ou DELETE sem parametros.
	 */
	protected int executarAtualizacao(String sql) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = getConnection().prepareStatement(sql);
			return pstmt.executeUpdate();
		} catch (SQLException e) {
			throw e;
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
		}
	}

	/**
	 * Executa um UPDATE cujo unico parametro e o id informado.
	 */
	protected int executarAtualizacao(String sql, Long id) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = getConnection().prepareStatement(sql);
			pstmt.setLong(1, id);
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

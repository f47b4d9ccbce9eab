/*
 * Reads buffered records after a given id and deletes records by id, each inside its own pooled
 * connection. Deletions are committed and reads are not.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Buffer;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.BufferDAO;

import java.sql.SQLException;
import java.util.List;

public class BufferFacade extends Facade {
	
	/**
	 * This one DAO instance has its connection replaced on every call, so calls on the same facade
	 * must not overlap.
	 */
	BufferDAO bufferDAO = new BufferDAO();
	
	public List<Buffer> getBuffer(Long ultimoRegistro) throws SQLException{
		try {
			obterConexao(bufferDAO);
			return bufferDAO.getBuffer(ultimoRegistro);
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(bufferDAO);
		}
	}
	
	/**
	 * The commit runs only after the delete returns; if the delete throws, the connection is
	 * closed without a commit.
	 */
	public void excluirBuffer(List<Long> ids) throws SQLException{
		try {
			obterConexao(bufferDAO);
			bufferDAO.excluirRegistrosDoBuffer(ids);
			commit(bufferDAO);
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(bufferDAO);
		}
	}

}

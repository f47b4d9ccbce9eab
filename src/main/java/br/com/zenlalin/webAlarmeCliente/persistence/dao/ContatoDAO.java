/*
 * Runs the DBPROVIDENCIA resend UPDATEs at three scopes: all rows, one central's rows, or the rows
 * of a company's centrals. Each call binds at most one id through DAO.executarAtualizacao.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.ContatoSQL;

import java.sql.SQLException;

/**
 * Marca para reenvio os registros de DBPROVIDENCIA: todos, os de uma central ou os das centrais de uma
 * empresa.
 */
public class ContatoDAO extends DAO {

	public void enviarTodosContatos() throws SQLException {
		executarAtualizacao(ContatoSQL.UPDATE_TODOS_CONTATOS);
	}

	public void enviarContatosPorCentral(Central central) throws SQLException {
		// Binds the central's id, so only that central's contacts are marked.
		executarAtualizacao(ContatoSQL.UPDATE_CONTATOS_POR_CENTRAL, central.getId());
	}

	public void enviarContatosPorEmpresa(Empresa empresa) throws SQLException {
		executarAtualizacao(ContatoSQL.UPDATE_CONTATOS_POR_EMPRESA, empresa.getId());
	}
}

/*
 * Runs the DBACESSO resend UPDATEs at three scopes: all rows, one central's rows, or the rows of a
 * company's centrals. Each call binds at most one id through DAO.executarAtualizacao.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.UsuarioSQL;

import java.sql.SQLException;

/**
 * Marca para reenvio os registros de DBACESSO: todos, os de uma central ou os das centrais de uma
 * empresa.
 */
public class UsuarioDAO extends DAO {

	public void enviarTodosUsuarios() throws SQLException {
		executarAtualizacao(UsuarioSQL.UPDATE_TODOS_USUARIOS);
	}

	public void enviarUsuariosPorCentral(Central central) throws SQLException {
		// Binds the central's id, so only that central's users are marked.
		executarAtualizacao(UsuarioSQL.UPDATE_USUARIOS_POR_CENTRAL, central.getId());
	}

	public void enviarUsuariosPorEmpresa(Empresa empresa) throws SQLException {
		executarAtualizacao(UsuarioSQL.UPDATE_USUARIOS_POR_EMPRESA, empresa.getId());
	}
}

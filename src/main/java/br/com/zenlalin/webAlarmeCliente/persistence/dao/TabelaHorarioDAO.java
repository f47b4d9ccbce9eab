/*
 * Runs the DBHORARIO resend UPDATEs at three scopes: all rows, one central's rows, or the rows of
 * a company's centrals. Each call binds at most one id through DAO.executarAtualizacao.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.TabelaHorarioSQL;

import java.sql.SQLException;

/**
 * Marca para reenvio os registros de DBHORARIO: todos, os de uma central ou os das centrais de uma
 * empresa.
 */
public class TabelaHorarioDAO extends DAO {

	public void enviarTodasTabelasHorario() throws SQLException {
		executarAtualizacao(TabelaHorarioSQL.UPDATE_TODAS_TABELAS_HORARIO);
	}

	public void enviarTabelasHorarioPorCentral(Central central) throws SQLException {
		// Binds the central's id, so only that central's tables are marked.
		executarAtualizacao(TabelaHorarioSQL.UPDATE_TABELAS_HORARIO_POR_CENTRAL, central.getId());
	}

	public void enviarTabelasHorarioPorEmpresa(Empresa empresa) throws SQLException {
		executarAtualizacao(TabelaHorarioSQL.UPDATE_TABELAS_HORARIO_POR_EMPRESA, empresa.getId());
	}
}

/*
 * Runs the DBORDEM resend UPDATEs at three scopes: all rows, one central's rows, or the rows of a
 * company's centrals. Each call binds at most one id through DAO.executarAtualizacao.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.OrdemServicoSQL;

import java.sql.SQLException;

/**
 * Marca para reenvio os registros de DBORDEM: todos, os de uma central ou os das centrais de uma
 * empresa.
 */
public class OrdemServicoDAO extends DAO {

	public void enviarTodasOrdensServico() throws SQLException {
		executarAtualizacao(OrdemServicoSQL.UPDATE_TODAS_ORDENS_SERVICO);
	}

	public void enviarOrdemServicoPorCentral(Central central) throws SQLException {
		executarAtualizacao(OrdemServicoSQL.UPDATE_ORDENS_SERVICO_POR_CENTRAL, central.getId());
	}

	public void enviarOrdemServicoPorEmpresa(Empresa empresa) throws SQLException {
		// Binds the company id, so the statement reaches the orders of every central of that
		// company.
		executarAtualizacao(OrdemServicoSQL.UPDATE_ORDENS_SERVICO_POR_EMPRESA, empresa.getId());
	}
}

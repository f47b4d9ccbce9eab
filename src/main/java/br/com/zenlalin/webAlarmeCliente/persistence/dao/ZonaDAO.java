/*
 * Runs the DBEVENTO resend UPDATEs at three scopes: all rows, one central's rows, or the rows of a
 * company's centrals. Each call binds at most one id through DAO.executarAtualizacao.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.ZonaSQL;

import java.sql.SQLException;

/**
 * Marca para reenvio os registros de DBEVENTO: todos, os de uma central ou os das centrais de uma
 * empresa.
 */
public class ZonaDAO extends DAO {

	public void enviarTodasZonas() throws SQLException {
		executarAtualizacao(ZonaSQL.UPDATE_TODAS_ZONAS);
	}

	public void enviarZonasPorCentral(Central central) throws SQLException {
		executarAtualizacao(ZonaSQL.UPDATE_ZONAS_POR_CENTRAL, central.getId());
	}

	public void enviarZonasPorEmpresa(Empresa empresa) throws SQLException {
		executarAtualizacao(ZonaSQL.UPDATE_ZONAS_POR_EMPRESA, empresa.getId());
	}
}

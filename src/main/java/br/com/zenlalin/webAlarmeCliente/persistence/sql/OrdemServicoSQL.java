/*
 * Writes DBORDEM.DEFEITO back to itself, so rows are updated without changing data. This applies
 * to all orders, to one CD_CLIENTE, or to every client of one ID_EMPRESA resolved through
 * DBCENTRAL.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class OrdemServicoSQL 
{
	/*************************************************************************
	 *   DBORDEM QUERY
	 ************************************************************************/
	public static String UPDATE_TODAS_ORDENS_SERVICO = "UPDATE DBORDEM SET DEFEITO = DEFEITO";
	public static String UPDATE_ORDENS_SERVICO_POR_CENTRAL = "UPDATE DBORDEM SET DEFEITO = DEFEITO WHERE CD_CLIENTE = ?";
	public static String UPDATE_ORDENS_SERVICO_POR_EMPRESA = "UPDATE DBORDEM SET DEFEITO = DEFEITO WHERE CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
}

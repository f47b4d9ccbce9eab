/*
 * Writes DBEVENTO.DESCRICAO back to itself, so rows are updated with no value changed. This covers
 * the full table, one CD_CLIENTE, or each client of one ID_EMPRESA listed in DBCENTRAL.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class ZonaSQL 
{
	/*************************************************************************
	 *   DBEVENTO QUERY
	 ************************************************************************/
	public static String UPDATE_TODAS_ZONAS = "UPDATE DBEVENTO SET DESCRICAO = DESCRICAO";
	public static String UPDATE_ZONAS_POR_CENTRAL = "UPDATE DBEVENTO SET DESCRICAO = DESCRICAO WHERE CD_CLIENTE = ?";
	public static String UPDATE_ZONAS_POR_EMPRESA = "UPDATE DBEVENTO SET DESCRICAO = DESCRICAO WHERE CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
}

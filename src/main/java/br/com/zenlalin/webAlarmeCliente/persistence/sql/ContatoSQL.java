/*
 * Writes DBPROVIDENCIA.NOME back to itself, so rows are updated without changing data, for all
 * rows, for one CD_CLIENTE, or for every central of one ID_EMPRESA through a DBCENTRAL subquery.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class ContatoSQL 
{
	/*************************************************************************
	 *   DBPROVIDENCIA QUERY
	 ************************************************************************/
	public static String UPDATE_TODOS_CONTATOS = "UPDATE DBPROVIDENCIA SET NOME = NOME";
	public static String UPDATE_CONTATOS_POR_CENTRAL = "UPDATE DBPROVIDENCIA SET NOME = NOME WHERE CD_CLIENTE = ?";
	public static String UPDATE_CONTATOS_POR_EMPRESA = "UPDATE DBPROVIDENCIA SET NOME = NOME WHERE CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
}

/*
 * Writes DBACESSO.NOME back unchanged, so matched rows are updated with no data change. This
 * applies to every row, to one CD_CLIENTE, or to the clients of one ID_EMPRESA taken from
 * DBCENTRAL.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class UsuarioSQL 
{
	/*************************************************************************
	 *   DBACESSO QUERY
	 ************************************************************************/
	public static String UPDATE_TODOS_USUARIOS = "UPDATE DBACESSO SET NOME = NOME";
	public static String UPDATE_USUARIOS_POR_CENTRAL = "UPDATE DBACESSO SET NOME = NOME WHERE CD_CLIENTE = ?";
	public static String UPDATE_USUARIOS_POR_EMPRESA = "UPDATE DBACESSO SET NOME = NOME WHERE CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
}

/*
 * Lists companies ordered by NM_FANTASIA with ID and FANTASIA aliases, and writes NM_RAZAO_SOCIAL
 * back unchanged for every company or for one CD_EMPRESA.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class EmpresaSQL
{
	/*************************************************************************
	 *   EMPRESA QUERY
	 ************************************************************************/
	public static String GET_LISTA_EMPRESA = "SELECT CD_EMPRESA AS ID, NM_FANTASIA AS FANTASIA FROM EMPRESA ORDER BY NM_FANTASIA";
	public static String UPDATE_TODAS_EMPRESAS = "UPDATE EMPRESA SET NM_RAZAO_SOCIAL = NM_RAZAO_SOCIAL";
	public static String UPDATE_EMPRESA = "UPDATE EMPRESA SET NM_RAZAO_SOCIAL = NM_RAZAO_SOCIAL WHERE CD_EMPRESA = ?";	
}

/*
 * Lists VIATURA rows ordered by NM_VIATURA with ID and VIATURA aliases, and writes NM_VIATURA back
 * unchanged for all rows or for one CD_VIATURA.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class ViaturaSQL
{
	/*************************************************************************
	 *   VIATURA QUERY
	 ************************************************************************/
	public static String GET_LISTA_VIATURA = "SELECT CD_VIATURA AS ID, NM_VIATURA AS VIATURA FROM VIATURA ORDER BY NM_VIATURA";
	public static String UPDATE_TODAS_VIATURAS = "UPDATE VIATURA SET NM_VIATURA = NM_VIATURA";
	public static String UPDATE_VIATURA = "UPDATE VIATURA SET NM_VIATURA = NM_VIATURA WHERE CD_VIATURA = ?";
}

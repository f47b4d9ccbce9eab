/*
 * Reads the database clock and the DBCONFIG web alarm flags without locks, and sets the first-load
 * flag from one ? parameter.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class ConfiguracaoGeralSQL 
{
	public static String GET_DATE = "SELECT GETDATE() AS DATA";
	
	public static String UPDATE_STATUS_WEBALARME = "UPDATE DBCONFIG SET FG_WEBALARME_PRIMEIRA_CARGA = ?";
	
	public static String GET_STATUS_WEBALARME = "SELECT FG_WEBALARME, FG_SIGMA_BI, FG_WEBALARME_PRIMEIRA_CARGA FROM DBCONFIG WITH (NOLOCK)";

}

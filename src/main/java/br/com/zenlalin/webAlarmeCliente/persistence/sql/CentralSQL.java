/*
 * SQL Server statements for DBCENTRAL that take positional ? parameters. The list query returns
 * one company's centrals with REPORTAR_INTERNET = 1. When the dbCONFIG flag
 * FG_SINCRONIZAR_WEBALARME_NAO_MONITORADOS is 1, the subquery yields 0, so rows with CTRL_CENTRAL
 * 0 or 1 both qualify; otherwise only CTRL_CENTRAL 1 qualifies.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class CentralSQL
{
	/*************************************************************************
	 *   DBCENTRAL QUERY
	 ************************************************************************/
	public static String GET_LISTA_CENTRAL = "SELECT CD_CLIENTE AS ID, ID_CENTRAL AS CONTA, ID_EMPRESA AS EMPRESA, PARTICAO, FANTASIA FROM DBCENTRAL WHERE ID_EMPRESA = ? AND REPORTAR_INTERNET = 1 AND (CTRL_CENTRAL = 1 OR  CTRL_CENTRAL = (SELECT CASE FG_SINCRONIZAR_WEBALARME_NAO_MONITORADOS WHEN 1 THEN 0 ELSE 1 END FROM dbCONFIG WITH (NOLOCK)))  ORDER BY ID_CENTRAL, PARTICAO";
	public static String GET_COUNT_CENTRAIS = "SELECT REPORTAR_INTERNET ,COUNT(1) AS N FROM DBCENTRAL GROUP BY REPORTAR_INTERNET";
	/**
	 * Writes RAZAO back unchanged on every row, so each row is updated but no data changes.
	 */
	public static String UPDATE_TODAS_CENTRAIS = "UPDATE DBCENTRAL SET RAZAO = RAZAO";
	public static String UPDATE_CENTRAL = "UPDATE DBCENTRAL SET RAZAO = RAZAO WHERE CD_CLIENTE = ?";
	public static String UPDATE_CENTRAL_POR_EMPRESA = "UPDATE DBCENTRAL SET RAZAO = RAZAO WHERE ID_EMPRESA = ?";
	public static String UPDATE_CENTRAL_DATA_ENVIO = "UPDATE DBCENTRAL SET ENVIADO_INTERNET = GETDATE() WHERE CD_CLIENTE = ?";
}

/*
 * Writes DBHORARIO.DIA back to itself, updating rows without changing any value. This covers the
 * whole table, one CD_CLIENTE, or all clients of one ID_EMPRESA found through DBCENTRAL.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class TabelaHorarioSQL 
{
	/*************************************************************************
	 *   DBHORARIO QUERY
	 ************************************************************************/
	public static String UPDATE_TODAS_TABELAS_HORARIO = "UPDATE DBHORARIO SET DIA = DIA";
	public static String UPDATE_TABELAS_HORARIO_POR_CENTRAL = "UPDATE DBHORARIO SET DIA = DIA WHERE CD_CLIENTE = ?";
	public static String UPDATE_TABELAS_HORARIO_POR_EMPRESA = "UPDATE DBHORARIO SET DIA = DIA WHERE CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
}

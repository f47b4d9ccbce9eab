/*
 * Holds four update statements with the same shape for each of the tables HISTORICO_ALARME,
 * HISTORICO_ARME, HISTORICO_DESARME, HISTORICO_SEM_CONTROLE, HISTORICO_TESTE_AUTOMATICO and
 * HISTORICO_RONDA. Each statement writes CD_EVENTO back to itself, so no value changes but every
 * matched row is updated. The variants select rows by DT_RECEBIDO from a start date, or by an
 * inclusive start and end date. The range can be narrowed further to one CD_CLIENTE or to every
 * client of one ID_EMPRESA. Callers bind the ? parameters by position, the dates first and the id
 * last.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.sql;

public class EventoSQL
{
	/*************************************************************************
	 *   HISTORICO ALARME QUERY
	 ************************************************************************/
	public static String UPDATE_EVENTO_ALARME_DATA = "UPDATE HISTORICO_ALARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ?";
	/**
	 * Both bounds are inclusive, so binding the same instant twice matches only rows received at
	 * exactly that time.
	 */
	public static String UPDATE_EVENTO_ALARME_INTERVALO_DATA = "UPDATE HISTORICO_ALARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ?";
	/**
	 * Parameter 1 is the start date, 2 the end date and 3 the CD_CLIENTE, and the binding order
	 * must follow this.
	 */
	public static String UPDATE_EVENTO_ALARME_POR_CENTRAL_INTERVALO_DATA = "UPDATE HISTORICO_ALARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE = ?";
	/**
	 * The subquery expands the company into its centrals in DBCENTRAL, so a company with no
	 * centrals matches no rows.
	 */
	public static String UPDATE_EVENTO_ALARME_POR_EMPRESA_INTERVALO_DATA = "UPDATE HISTORICO_ALARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
	
	/*************************************************************************
	 *   HISTORICO ARME QUERY
	 ************************************************************************/
	public static String UPDATE_EVENTO_ARME_DATA = "UPDATE HISTORICO_ARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ?";
	/**
	 * Selects rows received from the first date through the second, both included, in
	 * HISTORICO_ARME.
	 */
	public static String UPDATE_EVENTO_ARME_INTERVALO_DATA = "UPDATE HISTORICO_ARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ?";
	public static String UPDATE_EVENTO_ARME_POR_CENTRAL_INTERVALO_DATA = "UPDATE HISTORICO_ARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE = ?";
	/**
	 * The third parameter is compared with DBCENTRAL.ID_EMPRESA, so the update covers every
	 * CD_CLIENTE of that company.
	 */
	public static String UPDATE_EVENTO_ARME_POR_EMPRESA_INTERVALO_DATA = "UPDATE HISTORICO_ARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
	
	/*************************************************************************
	 *   HISTORICO DESARME QUERY
	 ************************************************************************/
	public static String UPDATE_EVENTO_DESARME_DATA = "UPDATE HISTORICO_DESARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ?";
	/**
	 * Uses the same inclusive range as the other tables, so a start later than the end matches no
	 * rows.
	 */
	public static String UPDATE_EVENTO_DESARME_INTERVALO_DATA = "UPDATE HISTORICO_DESARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ?";
	public static String UPDATE_EVENTO_DESARME_POR_CENTRAL_INTERVALO_DATA = "UPDATE HISTORICO_DESARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE = ?";
	/**
	 * Parameter order is start date, end date, then company id, the same as every other
	 * per-company variant.
	 */
	public static String UPDATE_EVENTO_DESARME_POR_EMPRESA_INTERVALO_DATA = "UPDATE HISTORICO_DESARME SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
	
	/*************************************************************************
	 *   HISTORICO SEM CONTROLE QUERY
	 ************************************************************************/
	public static String UPDATE_EVENTO_SEM_CONTROLE_DATA = "UPDATE HISTORICO_SEM_CONTROLE SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ?";
	/**
	 * Bounds HISTORICO_SEM_CONTROLE rows on both sides of DT_RECEBIDO, including both ends.
	 */
	public static String UPDATE_EVENTO_SEM_CONTROLE_INTERVALO_DATA = "UPDATE HISTORICO_SEM_CONTROLE SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ?";
	public static String UPDATE_EVENTO_SEM_CONTROLE_POR_CENTRAL_INTERVALO_DATA = "UPDATE HISTORICO_SEM_CONTROLE SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE = ?";
	/**
	 * The company filter goes through DBCENTRAL, like the per-company variants of the other
	 * history tables.
	 */
	public static String UPDATE_EVENTO_SEM_CONTROLE_POR_EMPRESA_INTERVALO_DATA = "UPDATE HISTORICO_SEM_CONTROLE SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
	
	/*************************************************************************
	 *   HISTORICO TESTE AUTOMATICO QUERY
	 ************************************************************************/
	public static String UPDATE_EVENTO_TESTE_AUTOMATICO_DATA = "UPDATE HISTORICO_TESTE_AUTOMATICO SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ?";
	/**
	 * Selects HISTORICO_TESTE_AUTOMATICO rows within the closed DT_RECEBIDO range given by the two
	 * parameters.
	 */
	public static String UPDATE_EVENTO_TESTE_AUTOMATICO_INTERVALO_DATA = "UPDATE HISTORICO_TESTE_AUTOMATICO SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ?";
	public static String UPDATE_EVENTO_TESTE_AUTOMATICO_POR_CENTRAL_INTERVALO_DATA = "UPDATE HISTORICO_TESTE_AUTOMATICO SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE = ?";
	/**
	 * Binds two dates and then one ID_EMPRESA, which the subquery maps to client codes.
	 */
	public static String UPDATE_EVENTO_TESTE_AUTOMATICO_POR_EMPRESA_INTERVALO_DATA = "UPDATE HISTORICO_TESTE_AUTOMATICO SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
	
	/*************************************************************************
	 *   HISTORICO RONDA QUERY
	 ************************************************************************/
	public static String UPDATE_EVENTO_RONDA_DATA = "UPDATE HISTORICO_RONDA SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ?";
	/**
	 * Selects HISTORICO_RONDA rows whose DT_RECEBIDO lies between the two parameters, ends
	 * included.
	 */
	public static String UPDATE_EVENTO_RONDA_INTERVALO_DATA = "UPDATE HISTORICO_RONDA SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ?";
	public static String UPDATE_EVENTO_RONDA_POR_CENTRAL_INTERVALO_DATA = "UPDATE HISTORICO_RONDA SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE = ?";
	/**
	 * Touches the HISTORICO_RONDA rows of every client of the given company within the date range.
	 */
	public static String UPDATE_EVENTO_RONDA_POR_EMPRESA_INTERVALO_DATA = "UPDATE HISTORICO_RONDA SET CD_EVENTO = CD_EVENTO WHERE DT_RECEBIDO >= ? AND DT_RECEBIDO <= ? AND CD_CLIENTE IN (SELECT CD_CLIENTE FROM DBCENTRAL WHERE ID_EMPRESA = ?)";
}

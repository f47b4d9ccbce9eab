/*
 * Holds the SQL Server statements for a sync job that finds pending rows in companies, centrals
 * and their child tables, reads them in capped batches and then clears their pending state. A row
 * is pending when FG_REGISTRO_INCLUSO or FG_REGISTRO_ALTERADO is 1 and FG_ERRO_WEBALARME is 0. The
 * TOP 1 "Count" probes test whether any such row exists, the "Find" queries read up to 1000, 1500,
 * 2500 or 3500 of them, and the update or delete statements take the row's key so it stops
 * matching. The filters set an order: a central is only read once its company's
 * FG_REGISTRO_INCLUSO is 0, and its child rows only once the central's own FG_REGISTRO_INCLUSO is
 * 0.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.util;

/**
 * Each constant carries one fixed SQL string, so callers pick a statement by constant and get the
 * text from toString; parameters are positional JDBC markers filled in by the caller in the order
 * they appear.
 */
public enum SqlEnumeration {
	/**
	 * Yields a row only for a central with REPORTAR_INTERNET = 1 and CTRL_CENTRAL = 1 whose
	 * company has already cleared FG_REGISTRO_INCLUSO; FG_UPDATE_SENHA is selected too so one
	 * probe also shows a pending password change.
	 */
	sqlCountCentral(
			"SELECT TOP 1 central.FG_REGISTRO_INCLUSO, central.FG_UPDATE_SENHA FROM dbCENTRAL central, EMPRESA empresa WHERE (central.FG_REGISTRO_INCLUSO = 1 "
					+ "OR central.FG_REGISTRO_ALTERADO = 1) and REPORTAR_INTERNET = 1 and CTRL_CENTRAL = 1 AND central.ID_EMPRESA = empresa.CD_EMPRESA AND empresa.FG_REGISTRO_INCLUSO = 0 and central.FG_ERRO_WEBALARME = 0"),

	/**
	 * Company rows have no parent filter, so this probe can match before any central probe does,
	 * and centrals stay blocked until these rows are cleared.
	 */
	sqlCountEmpresa(
			"SELECT TOP 1 FG_REGISTRO_INCLUSO FROM EMPRESA WHERE (FG_REGISTRO_INCLUSO = 1 OR FG_REGISTRO_ALTERADO = 1) and FG_ERRO_WEBALARME = 0"),

	/**
	 * Matches only while the linked central is no longer pending inclusion; a central with
	 * FG_REGISTRO_INCLUSO = 1 holds back all of its providencia rows.
	 */
	sqlCountProvidencia(
			"SELECT TOP 1 providencia.FG_REGISTRO_INCLUSO FROM dbPROVIDENCIA providencia,dbCentral central WHERE providencia.CD_CLIENTE = central.CD_CLIENTE AND (providencia.FG_REGISTRO_INCLUSO = 1 "
					+ "OR providencia.FG_REGISTRO_ALTERADO = 1) AND central.REPORTAR_INTERNET = 1 AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0 and providencia.FG_ERRO_WEBALARME = 0"),

	/**
	 * SET NOCOUNT ON keeps SQL Server from sending row-count messages ahead of the result, so the
	 * first result the driver sees is the row set. A row comes back only when a history entry has
	 * a matching TMP_WEBALARME row, a phrase row and a central; unlike the history Find queries it
	 * does not check the central's REPORTAR_INTERNET or CTRL_CENTRAL.
	 */
	sqlCountHistorico(
			"set nocount on SELECT TOP 1 arqMorto.CD_HISTORICO,central.ID_CENTRAL, arqMorto.CD_EVENTO, arqMorto.NU_AUXILIAR, arqMorto.CD_CODE, arqMorto.TP_EXECUCAO_EVENTO,arqMorto.DT_RECEBIDO, arqMorto.TX_OBSERVACAO_FECHAMENTO, arqMorto.FG_REGISTRO_INCLUSO,frase.NM_FRASE_EVENTO as descricao FROM VIEW_HISTORICO arqMorto, HISTORICO_FRASE_EVENTO frase, TMP_WEBALARME  temporaria, DBCENTRAL central WHERE arqMorto.FG_ERRO_WEBALARME = 0 AND arqMorto.CD_CLIENTE = central.CD_CLIENTE and (arqMorto.CD_FRASE_EVENTO = frase.CD_FRASE_EVENTO) and (arqMorto.CD_HISTORICO = temporaria.CD_TMP_WEBALARME)"),

	/**
	 * Has no WHERE clause, so it yields a row whenever VIEW_HISTORICO holds any row at all,
	 * whatever its flags.
	 */
	sqlCountHistoricoArqMorto(
			"SELECT TOP 1 arqMorto.CD_HISTORICO,arqMorto.CD_EVENTO, arqMorto.NU_AUXILIAR, arqMorto.CD_CODE, arqMorto.TP_EXECUCAO_EVENTO,arqMorto.DT_RECEBIDO, arqMorto.TX_OBSERVACAO_FECHAMENTO, arqMorto.FG_REGISTRO_INCLUSO FROM VIEW_HISTORICO arqMorto"),

	/**
	 * Same gate as the other child probes: horario rows count only for a central that reports to
	 * the internet, has CTRL_CENTRAL = 1 and is past its inclusion.
	 */
	sqlCountHorario(
			"SELECT TOP 1 horario.FG_REGISTRO_INCLUSO FROM dbHorario horario,dbCentral central WHERE horario.CD_CLIENTE = central.CD_CLIENTE AND (horario.FG_REGISTRO_INCLUSO = 1 "
					+ "OR horario.FG_REGISTRO_ALTERADO = 1) AND central.REPORTAR_INTERNET = 1  AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0 and horario.FG_ERRO_WEBALARME = 0"),

	/**
	 * Reads every column and every row of dbControle with no parameters; the caller decides which
	 * row or column it uses.
	 */
	sqlFindKeyClient("SELECT * FROM dbControle"),

	/**
	 * Returns a row when an access entry is pending and its central is past inclusion; it does not
	 * join FUNCAO, so it can return a row for an entry that sqlFindAcessos, which does join
	 * FUNCAO, will not read.
	 */
	sqlCountAcesso(
			"SELECT TOP 1 acesso.FG_REGISTRO_INCLUSO FROM dbAcesso acesso,dbCentral central WHERE acesso.CD_CLIENTE = central.CD_CLIENTE and (acesso.FG_REGISTRO_INCLUSO = 1 "
					+ "OR acesso.FG_REGISTRO_ALTERADO = 1) and central.REPORTAR_INTERNET = 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0 and acesso.FG_ERRO_WEBALARME = 0"),

	/**
	 * The zone probe reads dbEvento, the same table that sqlFindZonas reads and
	 * sqlUpdateFieldByIdZona clears.
	 */
	sqlCountZonas(
			"SELECT TOP 1 evento.FG_REGISTRO_INCLUSO FROM dbEvento evento,dbCentral central WHERE evento.CD_CLIENTE = central.CD_CLIENTE and (evento.FG_REGISTRO_INCLUSO = 1 "
					+ "OR evento.FG_REGISTRO_ALTERADO = 1) and central.REPORTAR_INTERNET = 1  and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0 and evento.FG_ERRO_WEBALARME = 0"),

	/**
	 * Binds CD_CLIENTE first and ID_EMPRESA second. Example: a central with FG_REGISTRO_ALTERADO =
	 * 1 whose company has FG_REGISTRO_INCLUSO = 0 is picked up by sqlFindCentral; once this runs
	 * with its two keys, both flags and FG_UPDATE_SENHA become 0, the row no longer matches, and
	 * its child rows become eligible once FG_REGISTRO_INCLUSO is 0.
	 */
	sqlUpdateFieldByIdCentral(
			"UPDATE dbCENTRAL SET FG_REGISTRO_INCLUSO = 0, FG_REGISTRO_ALTERADO = 0, FG_UPDATE_SENHA = 0 WHERE CD_CLIENTE = ? AND ID_EMPRESA = ?"),
	/**
	 * Clearing FG_REGISTRO_INCLUSO here is what lets this company's centrals match the central
	 * queries, which require empresa.FG_REGISTRO_INCLUSO = 0.
	 */
	sqlUpdateFieldByIdEmpresa(
			"UPDATE EMPRESA SET FG_REGISTRO_INCLUSO = 0, FG_REGISTRO_ALTERADO = 0 WHERE CD_EMPRESA = ?"),
	/**
	 * Takes the CD_PROVIDENCIA read by sqlFindProvidencia; FG_ERRO_WEBALARME is left as it is.
	 */
	sqlUpdateFieldByIdProvidencia(
			"UPDATE dbProvidencia SET FG_REGISTRO_INCLUSO = 0, FG_REGISTRO_ALTERADO = 0 WHERE CD_PROVIDENCIA = ?"),
	/**
	 * History is consumed by deleting the TMP_WEBALARME row rather than resetting flags; the key
	 * is the CD_TMP_WEBALARME column returned by sqlFindHistorico.
	 */
	sqlDeleteFieldByIdHistorico("DELETE FROM TMP_WEBALARME WHERE CD_TMP_WEBALARME = ?"),

	/**
	 * Keyed by CD_EVENTO, the column sqlFindZonas returns for each zone row.
	 */
	sqlUpdateFieldByIdZona(
			"UPDATE dbEvento SET FG_REGISTRO_INCLUSO = 0, FG_REGISTRO_ALTERADO = 0 WHERE CD_EVENTO = ?"),
	/**
	 * Keyed by CD_ACESSO as returned by sqlFindAcessos; a cleared access row drops out of both the
	 * probe and the find queries.
	 */
	sqlUpdateFieldByIdAcesso(
			"UPDATE dbAcesso SET FG_REGISTRO_INCLUSO = 0, FG_REGISTRO_ALTERADO = 0 WHERE CD_ACESSO = ?"),
	/**
	 * Binds CD_CLIENTE first and DIA second: a schedule row is one day of one central.
	 */
	sqlUpdateFieldByIdHorario(
			"UPDATE dbHorario SET FG_REGISTRO_INCLUSO = 0, FG_REGISTRO_ALTERADO = 0 WHERE CD_CLIENTE = ? AND DIA = ?"),

	/**
	 * Lookups by id return every column of the matching row and take a single parameter; an
	 * unknown id gives an empty result.
	 */
	sqlFindBairroById("SELECT * FROM dbbairro WHERE ID_BAIRRO = ?"),
	sqlFindCidadeById("SELECT * FROM dbcidade WHERE ID_CIDADE = ?"),
	sqlFindEstadoById("SELECT * FROM dbestado WHERE ID_ESTADO = ?"),

	/**
	 * Counts any nonzero CTRL_CENTRAL, whereas the sync queries require CTRL_CENTRAL = 1, so a
	 * central holding 2 is counted here but never selected for sending.
	 */
	sqlFindCentralAtiva(
			"SELECT COUNT(*) AS total FROM dbCENTRAL WHERE CTRL_CENTRAL <> 0"),
	/**
	 * Together with sqlFindCentralAtiva this splits dbCENTRAL by CTRL_CENTRAL, so the two totals
	 * add up to the rows with a non-null CTRL_CENTRAL.
	 */
	sqlFindCentralInativa(
			"SELECT COUNT (*) AS total FROM dbCENTRAL WHERE CTRL_CENTRAL = 0"),
	/**
	 * Both tests are nonzero tests, so this total can exceed the number of centrals the sync
	 * queries would pick, since those need both values to equal exactly 1.
	 */
	sqlFindCentralEnviaWebAlarme(
			"SELECT COUNT (*) AS total FROM dbCENTRAL WHERE (CTRL_CENTRAL <> 0) AND (REPORTAR_INTERNET <> 0)"),

	/**
	 * Looks up a business line by CD_RAMO_ATIVIDADE, matching the RAMO alias that sqlFindCentral
	 * gives central.ID_RAMO.
	 */
	sqlFindRamoById("SELECT * FROM RAMO_ATIVIDADE WHERE CD_RAMO_ATIVIDADE = ?"),

	/**
	 * The city and bairro joins sit in the WHERE clause, so a company with no matching DBCIDADE or
	 * DBBAIRRO row is never returned even while pending. NOME_CIDADE and NOME_BAIRRO are aliased
	 * so they do not clash with the company's own columns.
	 */
	sqlFindEmpresas1(
			"set nocount on SELECT TOP 1000 emp.*, ci.NOME AS "
					+ "NOME_CIDADE, ba.NOME AS NOME_BAIRRO FROM EMPRESA emp, DBCIDADE ci, DBBAIRRO ba WHERE (emp.FG_REGISTRO_INCLUSO = 1 OR emp.FG_REGISTRO_ALTERADO = 1) "
					+ "and emp.FG_ERRO_WEBALARME = 0 AND emp.CD_CIDADE = ci.ID_CIDADE AND emp.CD_BAIRRO = ba.ID_BAIRRO"),
	sqlFindEmpresas2(
			"set nocount on SELECT TOP 1500 emp.*, ci.NOME AS "
					+ "NOME_CIDADE, ba.NOME AS NOME_BAIRRO FROM EMPRESA emp, DBCIDADE ci, DBBAIRRO ba WHERE (emp.FG_REGISTRO_INCLUSO = 1 OR emp.FG_REGISTRO_ALTERADO = 1) "
					+ "and emp.FG_ERRO_WEBALARME = 0 AND emp.CD_CIDADE = ci.ID_CIDADE AND emp.CD_BAIRRO = ba.ID_BAIRRO"),
	sqlFindEmpresas3(
			"set nocount on SELECT TOP 2500 emp.*, ci.NOME AS "
					+ "NOME_CIDADE, ba.NOME AS NOME_BAIRRO FROM EMPRESA emp, DBCIDADE ci, DBBAIRRO ba WHERE (emp.FG_REGISTRO_INCLUSO = 1 OR emp.FG_REGISTRO_ALTERADO = 1) "
					+ "and emp.FG_ERRO_WEBALARME = 0 AND emp.CD_CIDADE = ci.ID_CIDADE AND emp.CD_BAIRRO = ba.ID_BAIRRO"),
	/**
	 * The largest company batch; the four variants differ only in the TOP limit, and with no ORDER
	 * BY SQL Server chooses which pending rows fill it.
	 */
	sqlFindEmpresas4(
			"set nocount on SELECT TOP 3500 emp.*, ci.NOME AS "
					+ "NOME_CIDADE, ba.NOME AS NOME_BAIRRO FROM EMPRESA emp, DBCIDADE ci, DBBAIRRO ba WHERE (emp.FG_REGISTRO_INCLUSO = 1 OR emp.FG_REGISTRO_ALTERADO = 1) "
					+ "and emp.FG_ERRO_WEBALARME = 0 AND emp.CD_CIDADE = ci.ID_CIDADE AND emp.CD_BAIRRO = ba.ID_BAIRRO"),

	/**
	 * Renames id_bairro, ID_CIDADE, ID_ESTADO and ID_RAMO to BAIRRO, CIDADE, ESTADO and RAMO, so
	 * the reader must use those names; the ids can then be resolved through the find-by-id
	 * lookups. SENHA_INTERNET and FG_UPDATE_SENHA come with every row.
	 */
	sqlFindCentral1(
			"set nocount on SELECT TOP 1000 central.CD_CLIENTE,central.ID_EMPRESA, central.ID_CENTRAL, central.RAZAO, "
					+ "central.FANTASIA, central.ENDERECO, central.CEP, central.id_bairro as BAIRRO, "
					+ "central.ID_CIDADE as CIDADE, central.ID_ESTADO as ESTADO, central.RESPONSAVEL, central.EMAILRESP,"
					+ " central.CGCCPF, central.FONE1, central.FONE2, central.FONEPAINEL, central.ID_RAMO as RAMO,"
					+ " central.SENHA_INTERNET,central.FG_UPDATE_SENHA, central.ARMADA, central.CTRL_CENTRAL, central.FG_REGISTRO_INCLUSO,"
					+ " central.FG_REGISTRO_ALTERADO FROM dbcentral central, EMPRESA empresa WHERE (central.FG_REGISTRO_INCLUSO = 1 OR "
					+ "central.FG_REGISTRO_ALTERADO = 1) AND (central.REPORTAR_INTERNET = 1) AND (central.CTRL_CENTRAL = 1) AND central.ID_EMPRESA = empresa.CD_EMPRESA AND empresa.FG_REGISTRO_INCLUSO = 0 and central.FG_ERRO_WEBALARME = 0"),
	sqlFindCentral2(
			"set nocount on SELECT TOP 1500 central.CD_CLIENTE,central.ID_EMPRESA, central.ID_CENTRAL, central.RAZAO, "
					+ "central.FANTASIA, central.ENDERECO, central.CEP, central.id_bairro as BAIRRO, "
					+ "central.ID_CIDADE as CIDADE, central.ID_ESTADO as ESTADO, central.RESPONSAVEL, central.EMAILRESP,"
					+ " central.CGCCPF, central.FONE1, central.FONE2, central.FONEPAINEL, central.ID_RAMO as RAMO,"
					+ " central.SENHA_INTERNET,central.FG_UPDATE_SENHA, central.ARMADA, central.CTRL_CENTRAL, central.FG_REGISTRO_INCLUSO,"
					+ " central.FG_REGISTRO_ALTERADO FROM dbcentral central, EMPRESA empresa WHERE (central.FG_REGISTRO_INCLUSO = 1 OR "
					+ "central.FG_REGISTRO_ALTERADO = 1) AND (central.REPORTAR_INTERNET = 1) AND (central.CTRL_CENTRAL = 1) AND central.ID_EMPRESA = empresa.CD_EMPRESA AND empresa.FG_REGISTRO_INCLUSO = 0 and central.FG_ERRO_WEBALARME = 0"),
	sqlFindCentral3(
			"set nocount on SELECT TOP 2500 central.CD_CLIENTE,central.ID_EMPRESA, central.ID_CENTRAL, central.RAZAO, "
					+ "central.FANTASIA, central.ENDERECO, central.CEP, central.id_bairro as BAIRRO, "
					+ "central.ID_CIDADE as CIDADE, central.ID_ESTADO as ESTADO, central.RESPONSAVEL, central.EMAILRESP,"
					+ " central.CGCCPF, central.FONE1, central.FONE2, central.FONEPAINEL, central.ID_RAMO as RAMO,"
					+ " central.SENHA_INTERNET,central.FG_UPDATE_SENHA, central.ARMADA, central.CTRL_CENTRAL, central.FG_REGISTRO_INCLUSO,"
					+ " central.FG_REGISTRO_ALTERADO FROM dbcentral central, EMPRESA empresa WHERE (central.FG_REGISTRO_INCLUSO = 1 OR "
					+ "central.FG_REGISTRO_ALTERADO = 1) AND (central.REPORTAR_INTERNET = 1) AND (central.CTRL_CENTRAL = 1) AND central.ID_EMPRESA = empresa.CD_EMPRESA AND empresa.FG_REGISTRO_INCLUSO = 0 and central.FG_ERRO_WEBALARME = 0"),
	/**
	 * Identical to the other central finds except for TOP 3500; any change to the filter or
	 * columns has to be made in all four.
	 */
	sqlFindCentral4(
			"set nocount on SELECT TOP 3500 central.CD_CLIENTE,central.ID_EMPRESA, central.ID_CENTRAL, central.RAZAO, "
					+ "central.FANTASIA, central.ENDERECO, central.CEP, central.id_bairro as BAIRRO, "
					+ "central.ID_CIDADE as CIDADE, central.ID_ESTADO as ESTADO, central.RESPONSAVEL, central.EMAILRESP,"
					+ " central.CGCCPF, central.FONE1, central.FONE2, central.FONEPAINEL, central.ID_RAMO as RAMO,"
					+ " central.SENHA_INTERNET,central.FG_UPDATE_SENHA, central.ARMADA, central.CTRL_CENTRAL, central.FG_REGISTRO_INCLUSO,"
					+ " central.FG_REGISTRO_ALTERADO FROM dbcentral central, EMPRESA empresa WHERE (central.FG_REGISTRO_INCLUSO = 1 OR "
					+ "central.FG_REGISTRO_ALTERADO = 1) AND (central.REPORTAR_INTERNET = 1) AND (central.CTRL_CENTRAL = 1) AND central.ID_EMPRESA = empresa.CD_EMPRESA AND empresa.FG_REGISTRO_INCLUSO = 0 and central.FG_ERRO_WEBALARME = 0"),
	/**
	 * The FUNCAO join adds NM_FUNCAO and excludes access rows whose ID_FUNCAO has no function row.
	 * central.ID_EMPRESA and CD_CLIENTE come first so each row carries its owner's keys.
	 */
	sqlFindAcessos1(
			"set nocount on"
					+ " SELECT TOP 1000 central.ID_EMPRESA,central.CD_CLIENTE,acesso.CD_ACESSO,acesso.NOME,acesso.FG_REGISTRO_INCLUSO,acesso.FG_REGISTRO_ALTERADO,funcao.NM_FUNCAO, acesso.OBS,"
					+ "acesso.SENHA FROM dbAcesso acesso,dbCentral central, FUNCAO funcao WHERE acesso.ID_FUNCAO = funcao.CD_FUNCAO AND acesso.CD_CLIENTE = central.CD_CLIENTE and (acesso.FG_REGISTRO_INCLUSO = 1"
					+ " OR acesso.FG_REGISTRO_ALTERADO = 1)  and acesso.FG_ERRO_WEBALARME = 0 and central.REPORTAR_INTERNET = 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	sqlFindAcessos2(
			"set nocount on"
					+ " SELECT TOP 1500 central.ID_EMPRESA,central.CD_CLIENTE,acesso.CD_ACESSO,acesso.NOME,acesso.FG_REGISTRO_INCLUSO,acesso.FG_REGISTRO_ALTERADO,funcao.NM_FUNCAO, acesso.OBS,"
					+ "acesso.SENHA FROM dbAcesso acesso,dbCentral central, FUNCAO funcao WHERE acesso.ID_FUNCAO = funcao.CD_FUNCAO AND acesso.CD_CLIENTE = central.CD_CLIENTE and (acesso.FG_REGISTRO_INCLUSO = 1"
					+ " OR acesso.FG_REGISTRO_ALTERADO = 1)  and acesso.FG_ERRO_WEBALARME = 0 and central.REPORTAR_INTERNET = 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	sqlFindAcessos3(
			"set nocount on"
					+ " SELECT TOP 2500 central.ID_EMPRESA,central.CD_CLIENTE,acesso.CD_ACESSO,acesso.NOME,acesso.FG_REGISTRO_INCLUSO,acesso.FG_REGISTRO_ALTERADO,funcao.NM_FUNCAO, acesso.OBS,"
					+ "acesso.SENHA FROM dbAcesso acesso,dbCentral central, FUNCAO funcao WHERE acesso.ID_FUNCAO = funcao.CD_FUNCAO AND acesso.CD_CLIENTE = central.CD_CLIENTE and (acesso.FG_REGISTRO_INCLUSO = 1"
					+ " OR acesso.FG_REGISTRO_ALTERADO = 1)  and acesso.FG_ERRO_WEBALARME = 0 and central.REPORTAR_INTERNET = 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	/**
	 * Only the TOP value differs from the other access finds; edits to columns or filters belong
	 * in all four.
	 */
	sqlFindAcessos4(
			"set nocount on"
					+ " SELECT TOP 3500 central.ID_EMPRESA,central.CD_CLIENTE,acesso.CD_ACESSO,acesso.NOME,acesso.FG_REGISTRO_INCLUSO,acesso.FG_REGISTRO_ALTERADO,funcao.NM_FUNCAO, acesso.OBS,"
					+ "acesso.SENHA FROM dbAcesso acesso,dbCentral central, FUNCAO funcao WHERE acesso.ID_FUNCAO = funcao.CD_FUNCAO AND acesso.CD_CLIENTE = central.CD_CLIENTE and (acesso.FG_REGISTRO_INCLUSO = 1"
					+ " OR acesso.FG_REGISTRO_ALTERADO = 1)  and acesso.FG_ERRO_WEBALARME = 0 and central.REPORTAR_INTERNET = 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),

	/**
	 * Returns the providencia contact and its VIOLACAO, PANICO, MEDICA and INCENDIO columns with
	 * the central's company and client keys; rows wait until the central is past inclusion.
	 */
	sqlFindProvidencia1("" + "set nocount on"
			+ " SELECT TOP 1000 central.ID_EMPRESA,central.CD_CLIENTE,providencia.CD_PROVIDENCIA,providencia.NOME,"
			+ " providencia.FONE1,providencia.FONE2,providencia.VIOLACAO,providencia.PANICO,providencia.MEDICA,providencia.INCENDIO,"
			+ " providencia.FG_REGISTRO_INCLUSO,providencia.FG_REGISTRO_ALTERADO FROM dbPROVIDENCIA providencia,dbCentral "
			+ "central WHERE providencia.CD_CLIENTE = central.CD_CLIENTE AND (providencia.FG_REGISTRO_INCLUSO = 1 OR "
			+ "providencia.FG_REGISTRO_ALTERADO = 1) and providencia.FG_ERRO_WEBALARME = 0 AND central.REPORTAR_INTERNET = 1"
			+ " AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	sqlFindProvidencia2(
			"set nocount on"
					+ " SELECT TOP 1500 central.ID_EMPRESA,central.CD_CLIENTE,providencia.CD_PROVIDENCIA,providencia.NOME,"
					+ " providencia.FONE1,providencia.FONE2,providencia.VIOLACAO,providencia.PANICO,providencia.MEDICA,providencia.INCENDIO,"
					+ " providencia.FG_REGISTRO_INCLUSO,providencia.FG_REGISTRO_ALTERADO FROM dbPROVIDENCIA providencia,dbCentral "
					+ "central WHERE providencia.CD_CLIENTE = central.CD_CLIENTE AND (providencia.FG_REGISTRO_INCLUSO = 1 OR "
					+ "providencia.FG_REGISTRO_ALTERADO = 1) and providencia.FG_ERRO_WEBALARME = 0 AND central.REPORTAR_INTERNET = 1"
					+ " AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	sqlFindProvidencia3(
			"set nocount on"
					+ " SELECT TOP 2500 central.ID_EMPRESA,central.CD_CLIENTE,providencia.CD_PROVIDENCIA,providencia.NOME,"
					+ " providencia.FONE1,providencia.FONE2,providencia.VIOLACAO,providencia.PANICO,providencia.MEDICA,providencia.INCENDIO,"
					+ " providencia.FG_REGISTRO_INCLUSO,providencia.FG_REGISTRO_ALTERADO FROM dbPROVIDENCIA providencia,dbCentral "
					+ "central WHERE providencia.CD_CLIENTE = central.CD_CLIENTE AND (providencia.FG_REGISTRO_INCLUSO = 1 OR "
					+ "providencia.FG_REGISTRO_ALTERADO = 1) and providencia.FG_ERRO_WEBALARME = 0 AND central.REPORTAR_INTERNET = 1"
					+ " AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	/**
	 * The four providencia variants share one filter and column list; only the TOP cap differs.
	 */
	sqlFindProvidencia4(
			"set nocount on"
					+ " SELECT TOP 3500 central.ID_EMPRESA,central.CD_CLIENTE,providencia.CD_PROVIDENCIA,providencia.NOME,"
					+ " providencia.FONE1,providencia.FONE2,providencia.VIOLACAO,providencia.PANICO,providencia.MEDICA,providencia.INCENDIO,"
					+ " providencia.FG_REGISTRO_INCLUSO,providencia.FG_REGISTRO_ALTERADO FROM dbPROVIDENCIA providencia,dbCentral "
					+ "central WHERE providencia.CD_CLIENTE = central.CD_CLIENTE AND (providencia.FG_REGISTRO_INCLUSO = 1 OR "
					+ "providencia.FG_REGISTRO_ALTERADO = 1) and providencia.FG_ERRO_WEBALARME = 0 AND central.REPORTAR_INTERNET = 1"
					+ " AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),

	/**
	 * Takes two parameters, start then end of the DT_RECEBIDO window; BETWEEN includes both ends,
	 * so an event received exactly at the end time is read. Rows are joined on evento.CD_CENTRAL =
	 * central.CD_CLIENTE, and the central must also have FG_ERRO_WEBALARME = 0.
	 */
	sqlFindHistorico1(
			"set nocount on SELECT TOP 1000 evento.CD_TMP_WEBALARME,evento.CD_EMPRESA,evento.CD_CENTRAL,"
					+ " evento.CD_EVENTO, evento.NU_AUXILIAR, evento.CD_CODE, evento.TP_EXECUCAO_EVENTO,evento.DT_RECEBIDO,"
					+ "evento.TX_OBSERVACAO_FECHAMENTO,evento.FG_REGISTRO_INCLUSO,evento.DS_FRASE_EVENTO FROM TMP_WEBALARME "
					+ " evento, dbCENTRAL central WHERE (central.FG_REGISTRO_INCLUSO = 0 and central.CTRL_CENTRAL = 1 and "
					+ "central.REPORTAR_INTERNET = 1 and central.FG_ERRO_WEBALARME = 0) and (evento.CD_CENTRAL = "
					+ "central.CD_CLIENTE) and evento.DT_RECEBIDO BETWEEN ? and ?"),
	sqlFindHistorico2(
			"set nocount on SELECT TOP 1500 evento.CD_TMP_WEBALARME,evento.CD_EMPRESA,evento.CD_CENTRAL,"
					+ " evento.CD_EVENTO, evento.NU_AUXILIAR, evento.CD_CODE, evento.TP_EXECUCAO_EVENTO,evento.DT_RECEBIDO,"
					+ "evento.TX_OBSERVACAO_FECHAMENTO,evento.FG_REGISTRO_INCLUSO,evento.DS_FRASE_EVENTO FROM TMP_WEBALARME "
					+ " evento, dbCENTRAL central WHERE (central.FG_REGISTRO_INCLUSO = 0 and central.CTRL_CENTRAL = 1 and "
					+ "central.REPORTAR_INTERNET = 1 and central.FG_ERRO_WEBALARME = 0) and (evento.CD_CENTRAL = "
					+ "central.CD_CLIENTE) and evento.DT_RECEBIDO BETWEEN ? and ?"),
	sqlFindHistorico3(
			"set nocount on SELECT TOP 2500 evento.CD_TMP_WEBALARME,evento.CD_EMPRESA,evento.CD_CENTRAL,"
					+ " evento.CD_EVENTO, evento.NU_AUXILIAR, evento.CD_CODE, evento.TP_EXECUCAO_EVENTO,evento.DT_RECEBIDO,"
					+ "evento.TX_OBSERVACAO_FECHAMENTO,evento.FG_REGISTRO_INCLUSO,evento.DS_FRASE_EVENTO FROM TMP_WEBALARME "
					+ " evento, dbCENTRAL central WHERE (central.FG_REGISTRO_INCLUSO = 0 and central.CTRL_CENTRAL = 1 and "
					+ "central.REPORTAR_INTERNET = 1 and central.FG_ERRO_WEBALARME = 0) and (evento.CD_CENTRAL = "
					+ "central.CD_CLIENTE) and evento.DT_RECEBIDO BETWEEN ? and ?"),
	/**
	 * Same window and filters as the smaller history finds, capped at 3500 rows; a returned row
	 * stays eligible until its CD_TMP_WEBALARME is deleted.
	 */
	sqlFindHistorico4(
			"set nocount on SELECT TOP 3500 evento.CD_TMP_WEBALARME,evento.CD_EMPRESA,evento.CD_CENTRAL,"
					+ " evento.CD_EVENTO, evento.NU_AUXILIAR, evento.CD_CODE, evento.TP_EXECUCAO_EVENTO,evento.DT_RECEBIDO,"
					+ "evento.TX_OBSERVACAO_FECHAMENTO,evento.FG_REGISTRO_INCLUSO,evento.DS_FRASE_EVENTO FROM TMP_WEBALARME "
					+ " evento, dbCENTRAL central WHERE (central.FG_REGISTRO_INCLUSO = 0 and central.CTRL_CENTRAL = 1 and "
					+ "central.REPORTAR_INTERNET = 1 and central.FG_ERRO_WEBALARME = 0) and (evento.CD_CENTRAL = "
					+ "central.CD_CLIENTE) and evento.DT_RECEBIDO BETWEEN ? and ?"),

	/**
	 * horario.* brings every schedule column after the central's ID_EMPRESA and CD_CLIENTE, so
	 * CD_CLIENTE appears twice in the result and the reader must read it by name or index with
	 * care.
	 */
	sqlFindHorario1(
			"set nocount on SELECT TOP 1000 central.ID_EMPRESA,central.CD_CLIENTE,horario.* FROM dbHorario horario,"
					+ "dbCentral central WHERE horario.CD_CLIENTE = central.CD_CLIENTE and (horario.FG_REGISTRO_INCLUSO = 1 "
					+ "OR horario.FG_REGISTRO_ALTERADO = 1) and horario.FG_ERRO_WEBALARME = 0 and central.REPORTAR_INTERNET "
					+ "= 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	sqlFindHorario2(
			"set nocount on SELECT TOP 1500 central.ID_EMPRESA,central.CD_CLIENTE,horario.* FROM dbHorario horario,"
					+ "dbCentral central WHERE horario.CD_CLIENTE = central.CD_CLIENTE and (horario.FG_REGISTRO_INCLUSO = 1 "
					+ "OR horario.FG_REGISTRO_ALTERADO = 1) and horario.FG_ERRO_WEBALARME = 0 and central.REPORTAR_INTERNET "
					+ "= 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	sqlFindHorario3(
			"set nocount on SELECT TOP 2500 central.ID_EMPRESA,central.CD_CLIENTE,horario.* FROM dbHorario horario,"
					+ "dbCentral central WHERE horario.CD_CLIENTE = central.CD_CLIENTE and (horario.FG_REGISTRO_INCLUSO = 1 "
					+ "OR horario.FG_REGISTRO_ALTERADO = 1) and horario.FG_ERRO_WEBALARME = 0 and central.REPORTAR_INTERNET "
					+ "= 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	/**
	 * Only the TOP limit separates this from the other schedule finds.
	 */
	sqlFindHorario4(
			"set nocount on SELECT TOP 3500 central.ID_EMPRESA,central.CD_CLIENTE,horario.* FROM dbHorario horario,"
					+ "dbCentral central WHERE horario.CD_CLIENTE = central.CD_CLIENTE and (horario.FG_REGISTRO_INCLUSO = 1 "
					+ "OR horario.FG_REGISTRO_ALTERADO = 1) and horario.FG_ERRO_WEBALARME = 0 and central.REPORTAR_INTERNET "
					+ "= 1 and central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),

	/**
	 * Zone rows are read from dbEvento with DESCRICAO, OBS and ID_CAMERA; CD_EVENTO is the key
	 * that sqlUpdateFieldByIdZona later takes.
	 */
	sqlFindZonas1(
			"set nocount on SELECT TOP 1000 central.ID_EMPRESA,central.CD_CLIENTE,evento.CD_EVENTO,evento.DESCRICAO,"
					+ "evento.OBS,evento.ID_CAMERA,evento.FG_REGISTRO_INCLUSO,evento.FG_REGISTRO_ALTERADO FROM dbEvento evento,"
					+ "dbCentral central WHERE evento.CD_CLIENTE = central.CD_CLIENTE AND (evento.FG_REGISTRO_INCLUSO = 1 OR "
					+ "evento.FG_REGISTRO_ALTERADO = 1) and evento.FG_ERRO_WEBALARME = 0 AND central.REPORTAR_INTERNET = 1"
					+ "  AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	sqlFindZonas2(
			"set nocount on SELECT TOP 1500 central.ID_EMPRESA,central.CD_CLIENTE,evento.CD_EVENTO,evento.DESCRICAO,"
					+ "evento.OBS,evento.ID_CAMERA,evento.FG_REGISTRO_INCLUSO,evento.FG_REGISTRO_ALTERADO FROM dbEvento evento,"
					+ "dbCentral central WHERE evento.CD_CLIENTE = central.CD_CLIENTE AND (evento.FG_REGISTRO_INCLUSO = 1 OR "
					+ "evento.FG_REGISTRO_ALTERADO = 1) and evento.FG_ERRO_WEBALARME = 0 AND central.REPORTAR_INTERNET = 1"
					+ "  AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	sqlFindZonas3(
			"set nocount on SELECT TOP 2500 central.ID_EMPRESA,central.CD_CLIENTE,evento.CD_EVENTO,evento.DESCRICAO,"
					+ "evento.OBS,evento.ID_CAMERA,evento.FG_REGISTRO_INCLUSO,evento.FG_REGISTRO_ALTERADO FROM dbEvento evento,"
					+ "dbCentral central WHERE evento.CD_CLIENTE = central.CD_CLIENTE AND (evento.FG_REGISTRO_INCLUSO = 1 OR "
					+ "evento.FG_REGISTRO_ALTERADO = 1) and evento.FG_ERRO_WEBALARME = 0 AND central.REPORTAR_INTERNET = 1"
					+ "  AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0"),
	/**
	 * The last constant ends the list with a semicolon, which Java needs before the enum's field
	 * and constructor.
	 */
	sqlFindZonas4(
			"set nocount on SELECT TOP 3500 central.ID_EMPRESA,central.CD_CLIENTE,evento.CD_EVENTO,evento.DESCRICAO,"
					+ "evento.OBS,evento.ID_CAMERA,evento.FG_REGISTRO_INCLUSO,evento.FG_REGISTRO_ALTERADO FROM dbEvento evento,"
					+ "dbCentral central WHERE evento.CD_CLIENTE = central.CD_CLIENTE AND (evento.FG_REGISTRO_INCLUSO = 1 OR "
					+ "evento.FG_REGISTRO_ALTERADO = 1) and evento.FG_ERRO_WEBALARME = 0 AND central.REPORTAR_INTERNET = 1"
					+ "  AND central.CTRL_CENTRAL = 1 AND central.FG_REGISTRO_INCLUSO = 0");

	/**
	 * Set once in the constructor and only read in toString, so each constant's SQL is fixed for
	 * the life of the program.
	 */
	private String sql;

	/**
	 * Enum constructors are private by rule; each constant above calls it with its literal
	 * statement.
	 */
	private SqlEnumeration(String sql) {
		this.sql = sql;
	}

	/**
	 * Overriding toString makes string concatenation and String.valueOf yield the SQL text, while
	 * name() still gives the constant's name.
	 */
	@Override
	public String toString() {
		return this.sql;
	}
}

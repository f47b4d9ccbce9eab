/*
 * Checks which rows each resend scope touches. Each test fills a Reenvio, runs
 * ReenvioFacade.iniciarReenvio on the rows seeded in setUp, and reads back, per table, the keys
 * BancoDeTeste.alteradas reports as changed. The seed has companies 1 and 2, centrals 10 and 11
 * under company 1 and 20 under company 2, and one vehicle. It also has one row per central in each
 * child table and events 1 to 4 in each history table.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.alteradas;
import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.consultar;
import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.executar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.zenlalin.webAlarmeCliente.BancoDeTeste;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Reenvio;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Escopos do reenvio: quais linhas cada um toca (UPDATE col = col), vistas por um trigger.
 */
public class ReenvioFacadeTest {

	private static final String[] FILHAS = { "DBPROVIDENCIA", "DBACESSO", "DBHORARIO", "DBEVENTO", "DBORDEM" };
	/**
	 * Event history tables; their expected keys are CD_EVENTO values, filtered by the resend
	 * period.
	 */
	private static final String[] HISTORICOS = { "HISTORICO_ALARME", "HISTORICO_ARME", "HISTORICO_DESARME",
			"HISTORICO_SEM_CONTROLE", "HISTORICO_TESTE_AUTOMATICO", "HISTORICO_RONDA" };

	/**
	 * Event 4 is recorded exactly at INICIO and event 3 exactly at FIM, so expecting both shows
	 * the period includes its ends.
	 */
	private static final Timestamp INICIO = Timestamp.valueOf("2026-03-01 00:00:00");
	private static final Timestamp FIM = Timestamp.valueOf("2026-03-31 23:59:59");

	@Before
	public void setUp() throws Exception {
		BancoDeTeste.recriar();
		executar("INSERT INTO EMPRESA (CD_EMPRESA, NM_FANTASIA, NM_RAZAO_SOCIAL) VALUES (1, 'A', 'A'), (2, 'B', 'B')");
		executar("INSERT INTO DBCENTRAL (CD_CLIENTE, ID_EMPRESA, RAZAO) VALUES (10, 1, 'x'), (11, 1, 'y'), (20, 2, 'z')");
		executar("INSERT INTO VIATURA (CD_VIATURA, NM_VIATURA) VALUES (1, 'V')");
		for (String t : FILHAS) {
			executar("INSERT INTO " + t + " VALUES (10, 1), (11, 1), (20, 1)");
		}
		// eventos 1, 3 e 4 no periodo (um de cada central), 2 antes dele
		for (String t : HISTORICOS) {
			// Parameters pair with the rows in order: event 2 is an hour before INICIO, while 3
			// and 4 sit on the bounds.
			executar("INSERT INTO " + t + " (CD_EVENTO, CD_CLIENTE, DT_RECEBIDO) VALUES (1, 10, ?), (2, 10, ?), (3, 20, ?), (4, 11, ?)",
					Timestamp.valueOf("2026-03-10 10:00:00"), Timestamp.valueOf("2026-02-28 23:00:00"), FIM, INICIO);
		}
		List<String> tabelas = new java.util.ArrayList<String>(Arrays.asList("EMPRESA", "DBCENTRAL", "VIATURA"));
		tabelas.addAll(Arrays.asList(FILHAS));
		tabelas.addAll(Arrays.asList(HISTORICOS));
		BancoDeTeste.registrarAlteracoes(tabelas.toArray(new String[0]));
	}

	/**
	 * All item flags are on with a valid period, but there is no company or central scope; each
	 * test adds the scope it checks.
	 */
	private static Reenvio reenvioDeTudo() {
		Reenvio r = new Reenvio();
		r.setEnviarEvento(true);
		r.setDataInicial(INICIO);
		r.setDataFinal(FIM);
		r.setEnviarUsuario(true);
		r.setEnviarContato(true);
		r.setEnviarTabelaHorario(true);
		r.setEnviarZona(true);
		r.setEnviarOrdemServico(true);
		return r;
	}

	/**
	 * Compares in order, with the table name as message; with no ids it asserts that the tables
	 * are untouched.
	 */
	private static void assertAlteradas(String[] tabelas, String... ids) throws Exception {
		for (String t : tabelas) {
			assertEquals(t, Arrays.asList(ids), alteradas(t));
		}
	}

	@Test
	public void todasAsEmpresasETodasAsCentrais() throws Exception {
		Reenvio r = reenvioDeTudo();
		r.setEnviarTodasEmpresas(true);
		r.setEnviarTodasCentrais(true);
		new ReenvioFacade().iniciarReenvio(r);

		assertAlteradas(new String[] { "EMPRESA" }, "1", "2");
		assertAlteradas(new String[] { "VIATURA" }, "1");
		assertAlteradas(new String[] { "DBCENTRAL" }, "10", "11", "20");
		assertAlteradas(FILHAS, "10", "11", "20");
		assertAlteradas(HISTORICOS, "1", "3", "4");
	}

	/**
	 * Event 3 belongs to central 20 of company 2, so only 1 and 4 remain; the vehicle is resent
	 * even with one company chosen.
	 */
	@Test
	public void umaEmpresaComTodasAsSuasCentrais() throws Exception {
		Reenvio r = reenvioDeTudo();
		r.setEmpresa(empresa(1L));
		r.setEnviarTodasCentrais(true);
		new ReenvioFacade().iniciarReenvio(r);

		assertAlteradas(new String[] { "EMPRESA" }, "1");
		assertAlteradas(new String[] { "VIATURA" }, "1");
		assertAlteradas(new String[] { "DBCENTRAL" }, "10", "11");
		assertAlteradas(FILHAS, "10", "11");
		assertAlteradas(HISTORICOS, "1", "4");
	}

	/**
	 * Of central 10's events only 1 is in the period; event 2 is also central 10's but earlier.
	 */
	@Test
	public void umaCentral() throws Exception {
		Reenvio r = reenvioDeTudo();
		r.setEmpresa(empresa(1L));
		Central c = new Central();
		c.setId(10L);
		r.setCentral(c);
		new ReenvioFacade().iniciarReenvio(r);

		assertAlteradas(new String[] { "EMPRESA" }, "1");
		assertAlteradas(new String[] { "DBCENTRAL" }, "10");
		assertAlteradas(FILHAS, "10");
		assertAlteradas(HISTORICOS, "1");
	}

	/**
	 * Only the user flag is set, so of the child tables just DBACESSO changes; with the start
	 * after the end, no event is resent.
	 */
	@Test
	public void soOsItensMarcadosESoComPeriodoValido() throws Exception {
		Reenvio r = new Reenvio();
		r.setEnviarTodasEmpresas(true);
		r.setEnviarTodasCentrais(true);
		r.setEnviarUsuario(true);
		r.setEnviarEvento(true);
		r.setDataInicial(FIM);
		r.setDataFinal(INICIO);
		new ReenvioFacade().iniciarReenvio(r);

		assertAlteradas(new String[] { "DBACESSO" }, "10", "11", "20");
		assertAlteradas(new String[] { "DBPROVIDENCIA", "DBHORARIO", "DBEVENTO", "DBORDEM" });
		assertAlteradas(HISTORICOS);

		// todas as empresas sem todas as centrais: so empresas e viaturas
		executar("DELETE FROM ALTERACOES");
		r = reenvioDeTudo();
		r.setEnviarTodasEmpresas(true);
		new ReenvioFacade().iniciarReenvio(r);
		// One ALTERACOES row per touched row, sorted by table: companies 1 and 2 and the single
		// vehicle, and no central tables.
		assertEquals(Arrays.asList("EMPRESA", "EMPRESA", "VIATURA"), consultar("SELECT TABELA FROM ALTERACOES ORDER BY TABELA"));
	}

	/**
	 * With DBORDEM missing the resend fails; the flag stays false and ALTERACOES empty, so the
	 * earlier changes were undone.
	 */
	@Test
	public void cargaInicialMarcaAPrimeiraCargaEDesfazNaFalha() throws Exception {
		Reenvio r = reenvioDeTudo();
		r.setCargaInicial(true);
		r.setEnviarTodasEmpresas(true);
		r.setEnviarTodasCentrais(true);

		executar("DROP TABLE DBORDEM");
		try {
			new ReenvioFacade().iniciarReenvio(r);
			fail("reenvio sem DBORDEM");
		} catch (SQLException e) {
			assertEquals("false", consultar("SELECT FG_WEBALARME_PRIMEIRA_CARGA FROM DBCONFIG").get(0).toLowerCase());
			assertEquals(Collections.emptyList(), consultar("SELECT TABELA FROM ALTERACOES"));
		}

		// Recreated empty, so the second run succeeds without touching any DBORDEM row; only the
		// flag and DBCENTRAL are checked.
		executar("CREATE TABLE DBORDEM (CD_CLIENTE INT, DEFEITO VARCHAR(100))");
		new ReenvioFacade().iniciarReenvio(r);
		assertEquals("true", consultar("SELECT FG_WEBALARME_PRIMEIRA_CARGA FROM DBCONFIG").get(0).toLowerCase());
		assertAlteradas(new String[] { "DBCENTRAL" }, "10", "11", "20");
	}

	private static Empresa empresa(Long id) {
		Empresa e = new Empresa();
		e.setId(id);
		return e;
	}
}

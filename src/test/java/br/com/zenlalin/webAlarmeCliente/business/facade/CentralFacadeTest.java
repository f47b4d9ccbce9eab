/*
 * Seeds two companies, four centrals and two vehicles, then checks the resend screen lists, the
 * count by reporting flag and the send-date update through the delegates and CentralFacade.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.consultar;
import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.executar;
import static org.junit.Assert.assertEquals;

import br.com.zenlalin.webAlarmeCliente.BancoDeTeste;
import br.com.zenlalin.webAlarmeCliente.business.delegate.CentralDelegate;
import br.com.zenlalin.webAlarmeCliente.business.delegate.EmpresaDelegate;
import br.com.zenlalin.webAlarmeCliente.business.delegate.ViaturaDelegate;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Listas da tela de reenvio (empresas e centrais), contagem de centrais, viaturas e a data de
 * envio de uma central.
 */
public class CentralFacadeTest {

	@Before
	public void setUp() throws Exception {
		BancoDeTeste.recriar();
		executar("INSERT INTO EMPRESA (CD_EMPRESA, NM_FANTASIA) VALUES (1, 'Zeta'), (2, 'Alfa')");
		String central = "INSERT INTO DBCENTRAL (CD_CLIENTE, ID_CENTRAL, PARTICAO, ID_EMPRESA, FANTASIA, REPORTAR_INTERNET, CTRL_CENTRAL) VALUES (?, ?, '001', ?, ?, ?, ?)";
		// Central 10 is the only company-1 central that reports and is monitored. Central 11 does
		// not report, 12 is not monitored (CTRL_CENTRAL 0), and 20 belongs to company 2.
		executar(central, 10, "0002", 1, "Loja Centro", 1, 1);
		executar(central, 11, "0003", 1, "Sem internet", 0, 1);
		executar(central, 12, "0001", 1, "Nao monitorada", 1, 0);
		executar(central, 20, "0001", 2, "Outra empresa", 1, 1);
		executar("INSERT INTO VIATURA (CD_VIATURA, NM_VIATURA) VALUES (1, 'Moto 2'), (2, 'Carro 1')");
	}

	private static List<Long> ids(List<Central> centrais) {
		return Arrays.asList(centrais.stream().map(Central::getId).toArray(Long[]::new));
	}

	@Test
	public void centraisDaEmpresaQueReportamParaAInternet() throws Exception {
		List<Central> centrais = new CentralDelegate().getListaCentral(1L);
		// Only 10 qualifies by default, and its label combines account, partition and trade name.
		assertEquals(Arrays.asList(10L), ids(centrais));
		assertEquals("0002[001] - Loja Centro", centrais.get(0).toString());

		// sincronizar nao monitoradas admite CTRL_CENTRAL = 0; a ordem e a da conta
		executar("UPDATE DBCONFIG SET FG_SINCRONIZAR_WEBALARME_NAO_MONITORADOS = 1");
		// Once the flag admits unmonitored centrals, 12 joins and comes first because account 0001
		// sorts before 0002.
		assertEquals(Arrays.asList(12L, 10L), ids(new CentralDelegate().getListaCentral(1L)));
	}

	@Test
	public void empresasEmOrdemDeNomeFantasia() throws Exception {
		// Alfa, id 2, sorts before Zeta even though it was inserted second.
		assertEquals("[Alfa, Zeta]", new EmpresaDelegate().getListaEmpresa().toString());
		assertEquals(Long.valueOf(2), new EmpresaDelegate().getListaEmpresa().get(0).getId());
	}

	@Test
	public void viaturasEmOrdemDeNome() throws Exception {
		assertEquals("[Viatura{id=2, nmViatura=Carro 1}, Viatura{id=1, nmViatura=Moto 2}]",
				new ViaturaDelegate().getListaViatura().toString());
	}

	@Test
	public void contagemDeCentraisPorReportarInternet() throws Exception {
		HashMap<Integer, Long> count = new CentralFacade().getCountCentrais();
		// Centrals 10, 12 and 20 report, giving 3. The count ignores company and CTRL_CENTRAL, so
		// 12 and 20 are included.
		assertEquals(Long.valueOf(3), count.get(1));
		assertEquals(Long.valueOf(1), count.get(0));
	}

	@Test
	public void dataDeEnvioMarcadaSoNaCentral() throws Exception {
		new CentralDelegate().atualizarDataUltimoEnvio(10L);
		// Only central 10 gets ENVIADO_INTERNET; the other centrals still have it null, as after
		// the seed.
		assertEquals(Arrays.asList("10"), consultar("SELECT CD_CLIENTE FROM DBCENTRAL WHERE ENVIADO_INTERNET IS NOT NULL"));
	}
}

/*
 * Runs Transmissor threads against ServidorWebAlarme on loopback and the test database, covering
 * authentication, sending and deleting WEBALARME_BUFFER rows, resending after a dropped
 * connection, keep-alive and Monitor restarts. The window and the server live for the whole class.
 * Each test recreates the database, writes the server's port to WEBALARME and empties recebidos,
 * where the server prints each received record on its own line. tearDown stops the threads listed
 * in transmissores, and aguardar polls because they run on their own.
 */
package br.com.zenlalin.webAlarmeCliente.business.thread;

import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.consultar;
import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.executar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.BancoDeTeste;
import br.com.zenlalin.webAlarmeCliente.business.exception.RegistroInvalido;
import br.com.zenlalin.webAlarmeCliente.business.pojo.DadosTransmissao;
import br.com.zenlalin.webAlarmeCliente.view.InterfaceTO;
import br.com.zenlalin.webAlarmeCliente.view.SigmaWebAlarme;
import br.com.zenlalin.webAlarmeCliente.view.TOUpdateInterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import substitutos.ServidorWebAlarme;

/**
 * Transmissao com o banco e o servidor substitutos. O Transmissor e montado como o Monitor o
 * monta, com o id do cliente (a chave de protecao recusa nesta maquina) e a InterfaceTO da janela.
 */
public class TransmissorTest {

	/**
	 * The only id the server accepts; every sent record carries it right after the entity id.
	 */
	private static final Long CLIENTE = 1001L;

	private static SigmaWebAlarme janela;
	private static ServidorWebAlarme servidor;
	private static ByteArrayOutputStream recebidos = new ByteArrayOutputStream();

	private List<Transmissor> transmissores = new ArrayList<Transmissor>();

	@BeforeClass
	public static void setUpClass() throws Exception {
		BancoDeTeste.recriar();
		janela = new SigmaWebAlarme();
		janela.setIface(new InterfaceTO(janela));
		janela.setLogManager(new TOUpdateInterface());
		// Port 0 takes a free port, read back with getPorta in setUp; received records go to
		// recebidos with autoflush.
		servidor = new ServidorWebAlarme(0, Collections.singleton(CLIENTE), new PrintStream(recebidos, true));
		servidor.iniciar();
	}

	@AfterClass
	public static void tearDownClass() throws Exception {
		servidor.encerrar();
		janela.dispose();
	}

	@Before
	public void setUp() throws Exception {
		BancoDeTeste.recriar();
		executar("UPDATE WEBALARME SET NU_PORTA = ?", servidor.getPorta());
		executar("UPDATE DBCONFIG SET FG_WEBALARME_PRIMEIRA_CARGA = 1");
		recebidos.reset();
	}

	/**
	 * Encerra os transmissores do teste: deixam de ser a thread atual e saem dos sleeps.
	 */
	@After
	public void tearDown() throws Exception {
		// A Transmissor the Monitor created is not in the list; adding it here stops that one too.
		if (janela.getTransmissor() != null && !transmissores.contains(janela.getTransmissor())) {
			transmissores.add(janela.getTransmissor());
		}
		for (Transmissor t : transmissores) {
			t.getDadosTransmissao().setInicializacaoThreadAtual(-1);
			t.encerrarComunicacao();
			// Up to 50 interrupts 100 ms apart, about five seconds, and then the loop moves on
			// without failing.
			for (int i = 0; i < 50 && t.isAlive(); i++) {
				t.interrupt();
				Thread.sleep(100);
			}
			// o Monitor nao reinicia um webalarme desabilitado
			t.getDadosTransmissao().setWebalarmeHabilitado(false);
		}
		janela.setTransmissor(null);
	}

	private Transmissor iniciarTransmissor() throws Exception {
		return iniciarTransmissor(janela.getIface());
	}

	/**
	 * Listed before start so tearDown reaches it even when the test fails early; daemon so a
	 * thread left running cannot hold the JVM open.
	 */
	private Transmissor iniciarTransmissor(InterfaceTO iface) throws Exception {
		DadosTransmissao dt = new DadosTransmissao(janela);
		Transmissor t = new Transmissor(CLIENTE, iface, dt);
		t.setControlePrimeiroEnvio(new ControlePrimeiroEnvio());
		t.setDaemon(true);
		transmissores.add(t);
		t.start();
		return t;
	}

	/**
	 * Polls up to 150 times every 100 ms, about 15 seconds, then asserts once more, so a timeout
	 * fails the test instead of passing silently.
	 */
	private static void aguardar(Callable<Boolean> condicao) throws Exception {
		for (int i = 0; i < 150 && !condicao.call(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condicao.call());
	}

	@Test
	public void autenticaEMarcaConectado() throws Exception {
		Transmissor t = iniciarTransmissor();
		aguardar(t::isAutenticado);
		aguardar(() -> consultar("SELECT FG_CONECTADO FROM WEBALARME").get(0).equalsIgnoreCase("true"));
	}

	@Test
	public void enviaOBufferComOIdDoClienteEExcluiOsEnviados() throws Exception {
		// The records name 10 in entity 2's fourth field, 11 in entity 1's second and 12 in entity
		// 50's third; 13 appears in none, so it keeps ENVIADO_INTERNET null.
		executar("INSERT INTO DBCENTRAL (CD_CLIENTE) VALUES (10), (11), (12), (13)");
		String registro1 = "1::#::11";
		// Entity 1, the 11 and fields c2 to c21 make 22 fields, a count BufferTest accepts for
		// entity 1.
		for (int i = 2; i < 22; i++) {
			registro1 += "::#::c" + i;
		}
		String insert = "INSERT INTO WEBALARME_BUFFER (TX_REGISTRO) VALUES (?)";
		executar(insert, "2::#::a::#::b::#::10::#::d::#::e::#::f::#::g");
		executar(insert, registro1);
		executar(insert, "50::#::a::#::12::#::d");
		executar(insert, "8::#::a::#::b::#::c");

		iniciarTransmissor();
		aguardar(() -> consultar("SELECT COUNT(*) FROM WEBALARME_BUFFER").get(0).equals("0"));

		// Records arrive in insertion order, each with 1001 inserted as the second field.
		assertEquals(Arrays.asList("2::#::1001::#::a::#::b::#::10::#::d::#::e::#::f::#::g", registro1.replace("1::#::11", "1::#::1001::#::11"),
				"50::#::1001::#::a::#::12::#::d", "8::#::1001::#::a::#::b::#::c"), Arrays.asList(recebidos.toString().split("\\R")));
		assertEquals(Arrays.asList("10", "11", "12"), consultar("SELECT CD_CLIENTE FROM DBCENTRAL WHERE ENVIADO_INTERNET IS NOT NULL ORDER BY 1"));
	}

	/**
	 * O segundo envio falha (o socket fecha antes do hash). O lote lido alem dos 50 KB do primeiro
	 * envio nao e excluido com ele, e na reconexao o que nao foi enviado e lido de novo.
	 */
	@Test
	public void envioQueFalhaEFeitoAposAReconexao() throws Exception {
		executar("UPDATE WEBALARME SET NU_INTERVALO_SINCRONIZACAO = 0");
		List<String> esperados = new ArrayList<String>();
		// 101 records of about 620 bytes make near 62,600 in all, more than the 51,200 of 50 KB,
		// so the buffer needs at least two sends.
		for (int i = 0; i < 101; i++) {
			String campo = i + String.join("", Collections.nCopies(600, "x"));
			executar("INSERT INTO WEBALARME_BUFFER (TX_REGISTRO) VALUES (?)", "8::#::" + campo + "::#::b::#::c");
			esperados.add("8::#::1001::#::" + campo + "::#::b::#::c");
		}
		String enviandoHash = I18NUtils.getString(I18N_N_Z.SENDING_HASH_DOTS);
		String reconectando = I18NUtils.getString(I18N_N_Z.SERVER_COMMUNICATION_CLOSED_RECONNECT);
		int[] envios = { 0 };
		iniciarTransmissor(new InterfaceTO(janela) {
			@Override
			public void setLog(String log) {
				super.setLog(log);
				try {
					// setLog runs on the Transmissor's own thread, so the cast holds; closing the
					// socket at the second hash makes that send fail.
					if (log.equals(enviandoHash) && ++envios[0] == 2) {
						((Transmissor) Thread.currentThread()).getSocket().close();
					} else if (log.equals(reconectando)) {
						// o servidor ve a conexao fechada; a interrupcao pula o minuto de espera
						Thread.sleep(500);
						Thread.currentThread().interrupt();
					}
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
		// Waits for exactly 101 lines, then compares order, so a record sent twice or lost fails
		// the test.
		aguardar(() -> recebidos.toString().split("\\R").length == esperados.size());
		assertEquals(esperados, Arrays.asList(recebidos.toString().split("\\R")));
		aguardar(() -> consultar("SELECT COUNT(*) FROM WEBALARME_BUFFER").get(0).equals("0"));
	}

	/**
	 * Um registro que nao se formata (um so caractere) descarta o lote lido: o proximo envio nao o
	 * exclui, e ele e lido de novo.
	 */
	@Test
	public void loteComRegistroMalFormadoFicaNoBuffer() throws Exception {
		executar("INSERT INTO WEBALARME_BUFFER (TX_REGISTRO) VALUES ('8::#::a::#::b::#::c'), ('8')");
		// Not started: the test calls getBuffer and excluirBuffer on its own thread.
		Transmissor t = new Transmissor(CLIENTE, janela.getIface(), new DadosTransmissao(janela));
		assertNull(t.getBuffer());
		t.excluirBuffer();
		executar("UPDATE WEBALARME_BUFFER SET TX_REGISTRO = '8::#::d::#::e::#::f' WHERE TX_REGISTRO = '8'");
		assertEquals("8::#::1001::#::a::#::b::#::c\n8::#::1001::#::d::#::e::#::f\n", t.getBuffer());
	}

	/**
	 * A liberacao da tela de carga inicial que chega antes da espera do Transmissor nao se perde.
	 */
	@Test(timeout = 10000)
	public void liberacaoAntesDaEsperaNaoSePerde() throws Exception {
		ControlePrimeiroEnvio controle = new ControlePrimeiroEnvio();
		// Released before anyone waits; the 10-second timeout turns a lost release into a failure
		// instead of a hang.
		controle.liberar();
		controle.aguardarLiberacao();
	}

	@Test
	public void registroInvalidoInterrompeALeituraDoBuffer() throws Exception {
		// Entity 2 needs 8 fields and this record has 3; unlike the single-character record, which
		// gives null, this one makes getBuffer throw.
		executar("INSERT INTO WEBALARME_BUFFER (TX_REGISTRO) VALUES ('2::#::a::#::b')");
		Transmissor t = new Transmissor(CLIENTE, janela.getIface(), new DadosTransmissao(janela));
		try {
			t.getBuffer();
			fail("registro invalido lido");
		} catch (RegistroInvalido e) {
			assertEquals("2::#::a::#::b", e.getMessage());
		}
	}

	@Test
	public void monitorReiniciaUmTransmissorInvalido() throws Exception {
		// The invalid Transmissor is never started; the Monitor must put a new one in the window
		// that authenticates, and mark the data valid again.
		DadosTransmissao dt = new DadosTransmissao(janela);
		Transmissor invalido = new Transmissor(CLIENTE, janela.getIface(), dt);
		janela.setTransmissor(invalido);
		dt.setValida(false);
		Monitor monitor = new Monitor(dt);
		monitor.setDaemon(true);
		monitor.start();
		aguardar(() -> janela.getTransmissor() != invalido && janela.getTransmissor().isAutenticado());
		assertTrue(dt.isValida());
	}

	@Test
	public void segundaConexaoDoMesmoClienteNaoAutentica() throws Exception {
		// The server answers INACK_CONECTADO while the first socket holds the id; once the second
		// connects, the test waits one second for that answer.
		Transmissor primeiro = iniciarTransmissor();
		aguardar(primeiro::isAutenticado);
		Transmissor segundo = iniciarTransmissor();
		aguardar(() -> segundo.getSocket() != null);
		Thread.sleep(1000);
		assertFalse(segundo.isAutenticado());
		assertTrue(primeiro.isAutenticado());
	}

	@Test
	public void respostaDeKeepAliveAtualizaAUltimaResposta() throws Exception {
		Transmissor t = iniciarTransmissor();
		aguardar(t::isAutenticado);
		// An old answer time; the K reply to the keep-alive must bring it within the last minute.
		executar("UPDATE WEBALARME SET DT_ULTIMA_RESPOSTA_SERVIDOR = '2020-01-01 00:00:00'");
		t.enviarKeepAlive();
		aguardar(() -> consultar("SELECT COUNT(*) FROM WEBALARME WHERE DT_ULTIMA_RESPOSTA_SERVIDOR > DATEADD(mi, -1, GETDATE())").get(0).equals("1"));
	}
}

/*
 * Exercises the WEBALARME row through ConfiguracaoFacade and ConfiguracaoDelegate: saving and
 * reloading settings, the status panel, and the timing rules for synchronization and keep-alive
 * failure. The tests move stored timestamps relative to GETDATE() instead of waiting, so the
 * facade's checks read the database clock.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.consultar;
import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.executar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.zenlalin.webAlarmeCliente.BancoDeTeste;
import br.com.zenlalin.webAlarmeCliente.business.delegate.ConfiguracaoDelegate;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Configuracao;
import br.com.zenlalin.webAlarmeCliente.business.pojo.InfoSistema;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

/**
 * WEBALARME: a tela de configuracoes, o painel de status e as regras de sincronizacao e keep alive.
 */
public class ConfiguracaoFacadeTest {

	private ConfiguracaoFacade facade = new ConfiguracaoFacade();

	@Before
	public void setUp() throws Exception {
		BancoDeTeste.recriar();
	}

	@Test
	public void configuracaoSalvaPelaTelaERelida() throws Exception {
		ConfiguracaoDelegate delegate = new ConfiguracaoDelegate();
		Configuracao c = new Configuracao();
		c.setIntervaloSincronizacao(15L);
		c.setEnviarCentralFantasia(true);
		c.setEnviarUsuario(true);
		c.setEnviarOrdemServico(true);
		delegate.atualizarConfiguracao(c);

		Configuracao lida = delegate.getConfiguracao();
		assertEquals(Long.valueOf(15), lida.getIntervaloSincronizacao());
		assertTrue(lida.isEnviarCentralFantasia() && lida.isEnviarUsuario() && lida.isEnviarOrdemServico());
		assertFalse(lida.isEnviarCentralRazaoSocial() || lida.isEnviarContato() || lida.isEnviarZona());
		// The test never sets the address or port, yet expects the values already in the row to be
		// read back.
		assertEquals("localhost", lida.getEnderecoServidor());
		assertEquals(Integer.valueOf(6666), lida.getPorta());
	}

	@Test
	public void semLinhaWebalarmeNaoHaConfiguracao() throws Exception {
		executar("DELETE FROM WEBALARME");
		// With no WEBALARME row the delegate returns null, not an empty Configuracao.
		assertNull(new ConfiguracaoDelegate().getConfiguracao());
	}

	@Test
	public void infoSistemaTrazStatusEDatasDoPainel() throws Exception {
		executar("UPDATE WEBALARME SET FG_CONECTADO = 1, DT_ULTIMA_SINCRONIZACAO = '2026-01-02 03:04:05'");
		InfoSistema info = facade.getInfoSistema();
		assertTrue(info.isStatusConexao());
		// 5 is the interval the fresh schema provides, since the test does not change it.
		assertEquals(Integer.valueOf(5), info.getIntervaloSincronizacao());
		// The stored timestamp comes back as a Date holding the same local date and time.
		assertEquals("02/01/2026 03:04:05", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(info.getDataUltimaSincronizacao()));
		assertNull(info.getDataFalhaKeepAlive());
		assertNotNull(info.getDataAtual());
	}

	@Test
	public void sincronizaQuandoNuncaSincronizouOuOIntervaloPassou() throws Exception {
		// A row that was never synchronized is due at once.
		assertTrue(facade.verificarHorarioSincronizacao());
		facade.atualizarDataUltimaSincronizacao();
		assertFalse(facade.verificarHorarioSincronizacao());
		// A last sync six minutes back is enough to make it due again.
		executar("UPDATE WEBALARME SET DT_ULTIMA_SINCRONIZACAO = DATEADD(mi, -6, GETDATE())");
		assertTrue(facade.verificarHorarioSincronizacao());

		// uma data futura volta para agora, e o intervalo conta dela
		executar("UPDATE WEBALARME SET DT_ULTIMA_SINCRONIZACAO = DATEADD(dd, 1, GETDATE())");
		// A future sync date is pulled back to the current time, so the next check counts the
		// interval from now and is not due.
		facade.ajustarHorarioSincronizacao();
		assertEquals("0", consultar("SELECT COUNT(*) FROM WEBALARME WHERE DT_ULTIMA_SINCRONIZACAO > GETDATE()").get(0));
		assertFalse(facade.verificarHorarioSincronizacao());
	}

	@Test
	public void falhaDeKeepAliveMarcadaUmaVezAposDoisMinutosSemResposta() throws Exception {
		facade.inicializacao();
		executar("UPDATE WEBALARME SET FG_CONECTADO = 1, DT_ULTIMA_RESPOSTA_SERVIDOR = DATEADD(mi, -3, GETDATE())");
		// Failure is not reported within two minutes of inicializacao, even with a response three
		// minutes old.
		assertFalse("dentro dos 2 minutos apos a inicializacao", facade.verificaFalhaKeepAlive());

		executar("UPDATE WEBALARME SET DT_ULTIMA_INICIALIZACAO_MODULO = DATEADD(mi, -5, GETDATE())");
		// With startup five minutes back and the last response three minutes back, the failure is
		// reported.
		assertTrue(facade.verificaFalhaKeepAlive());
		// Only the first check after the silence reports true; later checks keep the recorded
		// failure date without reporting again.
		assertFalse("a primeira falha e mantida", facade.verificaFalhaKeepAlive());
		assertNotNull(facade.getInfoSistema().getDataFalhaKeepAlive());

		facade.atualizarDataUltimaRespostaServidor();
		// A new server response clears the failure date.
		assertNull(facade.getInfoSistema().getDataFalhaKeepAlive());
		facade.atualizarStatusConexao(false);
		executar("UPDATE WEBALARME SET DT_ULTIMA_RESPOSTA_SERVIDOR = DATEADD(mi, -3, GETDATE())");
		// When the module is marked disconnected, a stale response is not counted as a keep-alive
		// failure.
		assertFalse("desconectado", facade.verificaFalhaKeepAlive());
	}
}

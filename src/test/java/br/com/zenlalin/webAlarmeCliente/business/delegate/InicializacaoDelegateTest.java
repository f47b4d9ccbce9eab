/*
 * Checks the answers of autorizadoUsoWebAlarme for each combination of the DBCONFIG flags and the
 * Iofnavche validity, and that getCliente fails when no Iofnavche is set. tearDown clears the
 * static Iofnavche so no test inherits one.
 */
package br.com.zenlalin.webAlarmeCliente.business.delegate;

import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.executar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.sigmaConfig.business.SigmaConfiguration;
import br.com.zenlalin.sigmaConfig.business.pojo.Iofnavche;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.BancoDeTeste;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Autorizacao de uso pelo Iofnavche e DBCONFIG, e a chave de protecao, que recusa nesta maquina.
 */
public class InicializacaoDelegateTest {

	/**
	 * One day in milliseconds: 24 times 60 times 60 times 1000 is 86,400,000.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	private InicializacaoDelegate delegate = new InicializacaoDelegate();

	@Before
	public void setUp() throws Exception {
		BancoDeTeste.recriar();
	}

	@After
	public void tearDown() {
		// SigmaConfiguration holds the Iofnavche statically, so leaving it set would change the
		// outcome of the test that expects none.
		SigmaConfiguration.setIofnavche(null);
	}

	@Test
	public void autorizadoComWebAlarmeOuBiHabilitado() throws Exception {
		SigmaConfiguration.setIofnavche(new Iofnavche(1001, new Date(System.currentTimeMillis() + DIA)));
		String desabilitados = I18NUtils.getString(I18N_N_Z.THE_SERVICES_WEBALARM_AND_BI_ARE_DISABLED);

		// The fresh schema already counts as authorized, so the empty string means no refusal
		// message.
		assertEquals("", delegate.autorizadoUsoWebAlarme());
		executar("UPDATE DBCONFIG SET FG_WEBALARME = 0, FG_SIGMA_BI = 1");
		assertEquals("", delegate.autorizadoUsoWebAlarme());
		executar("UPDATE DBCONFIG SET FG_SIGMA_BI = 0");
		// With both flags at 0, the disabled-services message is returned.
		assertEquals(desabilitados, delegate.autorizadoUsoWebAlarme());
		executar("DELETE FROM DBCONFIG");
		// A missing DBCONFIG row is treated the same as both flags being off.
		assertEquals(desabilitados, delegate.autorizadoUsoWebAlarme());
	}

	@Test
	public void iofnavcheVencidoRecusa() throws Exception {
		// A validity date one day in the past produces the expired message.
		SigmaConfiguration.setIofnavche(new Iofnavche(1001, new Date(System.currentTimeMillis() - DIA)));
		assertEquals(I18NUtils.getString(I18N_N_Z.WEBALARM_EXPIRED_VALIDITY_PERIOD_CONTACT_ZENLALIN_FOR_RENEW),
				delegate.autorizadoUsoWebAlarme());
	}

	@Test
	public void semIofnavcheAChaveDeProtecaoRecusaOCliente() throws Exception {
		// fail throws AssertionError, which is not an Exception, so the catch below cannot swallow
		// it.
		try {
			delegate.getCliente();
			fail("cliente obtido sem chave de protecao");
		} catch (Exception e) {
			assertEquals(I18NUtils.getString(I18N_N_Z.PROBLEM_ACCESSING_DATABASE_FILE), e.getMessage());
		}
	}
}

/*
 * Checks that a Data with no format set prints the same text that SimpleDateFormat, with the I18N
 * DATE_TIME_FORMAT pattern, gives for that same instant.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import static org.junit.Assert.assertEquals;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.util.I18NUtils;

import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * Exibicao da Data (a data do servidor que o log e o painel mostram).
 */
public class DataTest {

	@Test
	public void dataSemFormatoEMostradaComDataEHora() {
		Data agora = new Data();
		assertEquals(new SimpleDateFormat(I18NUtils.getString(I18N_A_M.DATE_TIME_FORMAT)).format(agora), agora.toString());
	}
}

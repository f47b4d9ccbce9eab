/*
 * Checks Buffer's record validation through getRegistro. A record is an entity id and fields
 * joined by ::#::, and it is accepted only when its total field count is one its entity allows;
 * otherwise RegistroInvalido is thrown with the record as message.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.zenlalin.webAlarmeCliente.business.exception.RegistroInvalido;

import org.junit.Test;

/**
 * Regras de validacao dos registros de WEBALARME_BUFFER (Buffer.verificarBuffer, via getRegistro).
 */
public class BufferTest {

	/**
	 * Registro da entidade com o total de campos informado, contando o id da entidade.
	 */
	private static String registro(String entidade, int campos) {
		// registro("8", 4) gives 8::#::c1::#::c2::#::c3, four fields counting the entity.
		StringBuilder sb = new StringBuilder(entidade);
		for (int i = 1; i < campos; i++) {
			sb.append("::#::c").append(i);
		}
		return sb.toString();
	}

	private static Buffer buffer(String registro) {
		Buffer b = new Buffer();
		b.setRegistro(registro);
		return b;
	}

	@Test
	public void aceitaCadaContagemDeCamposValidaDaEntidade() throws Exception {
		// Each pair is an entity id and a total field count; some entities accept several counts,
		// such as 0 with 17 or 18.
		String[][] validos = { { "0", "17" }, { "0", "18" }, { "1", "22" }, { "1", "23" }, { "1", "33" }, { "1", "35" },
				{ "2", "8" }, { "3", "12" }, { "4", "10" }, { "5", "54" }, { "6", "13" }, { "6", "21" }, { "6", "23" },
				{ "7", "22" }, { "7", "25" }, { "8", "4" }, { "50", "4" }, { "51", "4" }, { "52", "4" }, { "53", "4" },
				{ "9", "3" } };
		for (String[] v : validos) {
			String r = registro(v[0], Integer.parseInt(v[1]));
			assertEquals(r, buffer(r).getRegistro());
		}
	}

	@Test
	public void recusaRegistroComContagemDeCamposDeOutraEntidade() {
		// Counts beside valid ones, for example 1 with 24, between 23 and 33, or 53 with 3, which
		// entity 9 uses.
		String[][] invalidos = { { "0", "16" }, { "1", "24" }, { "2", "7" }, { "3", "13" }, { "4", "8" }, { "5", "53" },
				{ "6", "22" }, { "7", "23" }, { "8", "5" }, { "50", "5" }, { "53", "3" } };
		for (String[] v : invalidos) {
			String r = registro(v[0], Integer.parseInt(v[1]));
			try {
				buffer(r).getRegistro();
				fail("registro aceito: " + r);
			} catch (RegistroInvalido e) {
				assertEquals(r, e.getMessage());
			}
		}
	}
}

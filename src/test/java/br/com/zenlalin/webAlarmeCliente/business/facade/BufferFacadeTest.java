/*
 * Fills WEBALARME_BUFFER with 105 rows, reads them in two batches through BufferFacade and deletes
 * chosen ids. It relies on the fresh schema numbering rows from 1.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.consultar;
import static br.com.zenlalin.webAlarmeCliente.BancoDeTeste.executar;
import static org.junit.Assert.assertEquals;

import br.com.zenlalin.webAlarmeCliente.BancoDeTeste;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Buffer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Leitura em lotes e exclusao dos registros pendentes de WEBALARME_BUFFER.
 */
public class BufferFacadeTest {

	@Before
	public void setUp() throws Exception {
		BancoDeTeste.recriar();
		// SYSTEM_RANGE(1, 105) yields 105 rows, each record ending with its counter, so row 1 ends
		// in 1.
		executar("INSERT INTO WEBALARME_BUFFER (TX_REGISTRO) SELECT CONCAT('8::#::a::#::b::#::', X) FROM SYSTEM_RANGE(1, 105)");
	}

	@Test
	public void leLotesDeCemAposOIdEmOrdemEExclui() throws Exception {
		BufferFacade facade = new BufferFacade();
		List<Buffer> lote = facade.getBuffer(0L);
		assertEquals(100, lote.size());
		assertEquals(Long.valueOf(1), lote.get(0).getId());
		assertEquals("8::#::a::#::b::#::1", lote.get(0).getRegistro());

		lote = facade.getBuffer(100L);
		// The second batch starts after id 100 and holds only the 5 remaining rows, in order.
		assertEquals(Arrays.asList(101L, 102L, 103L, 104L, 105L), Arrays.asList(lote.stream().map(Buffer::getId).toArray()));

		facade.excluirBuffer(Arrays.asList(1L, 103L));
		// Deleting ids 1 and 103 leaves 105 - 2 = 103 rows; above 101 only 102, 104 and 105
		// remain.
		assertEquals("103", consultar("SELECT COUNT(*) FROM WEBALARME_BUFFER").get(0));
		assertEquals(Arrays.asList("102", "104", "105"), consultar("SELECT CD_WEBALARME_BUFFER FROM WEBALARME_BUFFER WHERE CD_WEBALARME_BUFFER > 101"));
	}
}

/*
 * Buffers written bytes up to a fixed block size and deflates each block into a framed record on
 * the wrapped stream. A block is written only when a write finds the buffer full or when flush is
 * called, so a full buffer waits for the next write. One Deflater is reset and reused for every
 * block.
 */
package br.com.zenlalin.webAlarmeCliente.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

/**
 * Acumula o que e escrito e, a cada flush (ou quando o bloco enche), envia o conteudo comprimido
 * como um bloco: o tamanho comprimido (int), o tamanho original (int) e os bytes do deflate.
 * Assim cada mensagem que o Transmissor escreve e descarrega chega ao servidor como um bloco.
 */
public class CompressedBlockOutputStream extends FilterOutputStream {

	private final byte[] bloco;
	private int tamanho = 0;
	private final Deflater deflater = new Deflater();

	/**
	 * @param out destino dos blocos
	 * @param tamanhoBloco maximo de bytes originais num bloco
	 */
	public CompressedBlockOutputStream(OutputStream out, int tamanhoBloco) {
		super(out);
		this.bloco = new byte[tamanhoBloco];
	}

	@Override
	public void write(int b) throws IOException {
		// A full block is emitted before the new byte is stored. With a block size of 4, the fifth
		// write sends the first four bytes.
		if (tamanho == bloco.length) {
			escreverBloco();
		}
		bloco[tamanho++] = (byte) b;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		while (len > 0) {
			if (tamanho == bloco.length) {
				escreverBloco();
			}
			// Copies as much as fits. Writing 10 bytes into a block of size 4 stores 4, emits,
			// stores 4, emits, and leaves 2 waiting for flush.
			int n = Math.min(len, bloco.length - tamanho);
			System.arraycopy(b, off, bloco, tamanho, n);
			tamanho += n;
			off += n;
			len -= n;
		}
	}

	@Override
	public void flush() throws IOException {
		// The pending partial block is framed first, so the wrapped stream receives whole records
		// before its own flush.
		escreverBloco();
		out.flush();
	}

	private void escreverBloco() throws IOException {
		// An empty buffer writes nothing, so repeated flushes never send empty records.
		if (tamanho == 0) {
			return;
		}
		deflater.reset();
		deflater.setInput(bloco, 0, tamanho);
		deflater.finish();
		ByteArrayOutputStream comprimido = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		while (!deflater.finished()) {
			// deflate returns how many bytes it put into buf; the loop repeats until finish has
			// drained all output, which may take several passes.
			comprimido.write(buf, 0, deflater.deflate(buf));
		}
		DataOutputStream dos = new DataOutputStream(out);
		// DataOutputStream writes each int as four big-endian bytes; the compressed length comes
		// first so the reader knows how much to read.
		dos.writeInt(comprimido.size());
		dos.writeInt(tamanho);
		comprimido.writeTo(out);
		tamanho = 0;
	}
}

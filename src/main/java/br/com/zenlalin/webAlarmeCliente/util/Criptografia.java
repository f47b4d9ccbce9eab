/*
 * Encrypts text with AES/CBC under a fixed key and a fresh random IV, and computes a SHA-256 hex
 * digest. Both return single-line ASCII text that fits a line-based writer.
 */
package br.com.zenlalin.webAlarmeCliente.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cifra os lotes enviados ao servidor e calcula o hash que o servidor confere antes de aceitar o
 * arquivo. O texto cifrado e o hash sao texto de uma linha, que segue pelo writer do Transmissor.
 */
public class Criptografia {

	/**
	 * Chave AES de 128 bits combinada com o servidor.
	 */
	static final byte[] CHAVE = "WebAlarmeCliente".getBytes(StandardCharsets.US_ASCII);

	private final SecureRandom random = new SecureRandom();

	/**
	 * AES/CBC com um vetor de inicializacao novo a cada chamada; retorna em Base64 o vetor seguido
	 * do texto cifrado (UTF-8).
	 */
	public String criptografar(String texto) throws Exception {
		// A 16-byte IV matches the AES block size; prefixing it to the output lets the receiver
		// decrypt without any other shared state.
		byte[] iv = new byte[16];
		random.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CHAVE, "AES"), new IvParameterSpec(iv));
		byte[] cifrado = cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8));
		// PKCS5 padding rounds the ciphertext up to a multiple of 16. A 5-byte text gives 16
		// bytes, plus the IV makes 32 bytes, which is 44 Base64 characters.
		byte[] saida = new byte[iv.length + cifrado.length];
		System.arraycopy(iv, 0, saida, 0, iv.length);
		System.arraycopy(cifrado, 0, saida, iv.length, cifrado.length);
		return Base64.getEncoder().encodeToString(saida);
	}

	/**
	 * SHA-256 do texto, em hexadecimal minusculo.
	 */
	public String calcularHash(String texto) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(texto.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : hash) {
			// %02x on a byte prints its unsigned value, so -1 becomes ff. The 32-byte digest
			// always gives 64 characters.
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}

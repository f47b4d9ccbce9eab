package substitutos;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the remote WebAlarme server (it can't be had here). It listens on localhost and,
 * per connection, opens its ObjectOutputStream at once, reads each compressed block the client
 * sends as one message and answers with a String object: I<id> gets IACK for a known id,
 * INACK_CONECTADO while another open connection holds that id, INACK for an unknown id;
 * H<hash> gets HACK (the hash is kept; HNACK before authentication); F<data> gets FACK when the
 * SHA-256 of the data equals the kept hash, else FNACK, and then each record of the decrypted data
 * is printed on a line of its own; K gets K.
 *
 * Start: ServidorWebAlarme PORT CLIENT_ID...
 */
public class ServidorWebAlarme {

	/**
	 * The AES key the client's Criptografia uses.
	 */
	private static final byte[] CHAVE = "WebAlarmeCliente".getBytes(StandardCharsets.US_ASCII);

	private final ServerSocket serverSocket;
	private final Set<Long> clientes;
	private final PrintStream saida;
	private final Map<Long, Socket> conectados = new ConcurrentHashMap<Long, Socket>();

	public ServidorWebAlarme(int porta, Set<Long> clientes, PrintStream saida) throws IOException {
		this.serverSocket = new ServerSocket(porta, 50, InetAddress.getLoopbackAddress());
		this.clientes = clientes;
		this.saida = saida;
	}

	public static void main(String[] args) throws Exception {
		Set<Long> clientes = new HashSet<Long>();
		for (String id : Arrays.copyOfRange(args, 1, args.length)) {
			clientes.add(Long.valueOf(id));
		}
		ServidorWebAlarme servidor = new ServidorWebAlarme(Integer.parseInt(args[0]), clientes, System.out);
		System.err.println("Servidor WebAlarme na porta " + servidor.getPorta() + ", clientes " + clientes);
		servidor.atenderConexoes();
	}

	public int getPorta() {
		return serverSocket.getLocalPort();
	}

	/**
	 * Attends the connections on a daemon thread.
	 */
	public void iniciar() {
		Thread t = new Thread(this::atenderConexoes);
		t.setDaemon(true);
		t.start();
	}

	public void atenderConexoes() {
		while (!serverSocket.isClosed()) {
			try {
				Socket s = serverSocket.accept();
				Thread t = new Thread(() -> atender(s));
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// closed by encerrar
			}
		}
	}

	public void encerrar() throws IOException {
		serverSocket.close();
	}

	private void atender(Socket s) {
		Long cliente = null;
		String hash = null;
		try (Socket socket = s) {
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			while (true) {
				String msg = lerBloco(in);
				String resposta;
				if (msg.startsWith("I")) {
					resposta = autenticar(msg.substring(1), socket);
					if (resposta.equals("IACK")) {
						cliente = Long.valueOf(msg.substring(1));
					}
				} else if (msg.startsWith("H")) {
					hash = msg.substring(1);
					resposta = cliente != null ? "HACK" : "HNACK";
				} else if (msg.startsWith("F")) {
					String dados = msg.substring(1);
					resposta = cliente != null && sha256(dados).equals(hash) ? "FACK" : "FNACK";
					if (resposta.equals("FACK")) {
						for (String registro : descriptografar(dados).split("\n")) {
							saida.println(registro);
						}
					}
				} else if (msg.equals("K")) {
					resposta = "K";
				} else {
					continue;
				}
				out.writeObject(resposta);
				out.flush();
			}
		} catch (EOFException e) {
			// the client closed the connection
		} catch (Exception e) {
			System.err.println("ServidorWebAlarme: " + e);
		} finally {
			if (cliente != null) {
				conectados.remove(cliente, s);
			}
		}
	}

	private String autenticar(String id, Socket socket) {
		Long cliente;
		try {
			cliente = Long.valueOf(id);
		} catch (NumberFormatException e) {
			return "INACK";
		}
		if (!clientes.contains(cliente)) {
			return "INACK";
		}
		Socket outro = conectados.putIfAbsent(cliente, socket);
		return outro == null || outro == socket ? "IACK" : "INACK_CONECTADO";
	}

	/**
	 * A block: compressed size (int), original size (int), deflate bytes.
	 */
	private static String lerBloco(DataInputStream in) throws Exception {
		byte[] comprimido = new byte[in.readInt()];
		byte[] original = new byte[in.readInt()];
		in.readFully(comprimido);
		Inflater inflater = new Inflater();
		inflater.setInput(comprimido);
		int n = 0;
		while (n < original.length && !inflater.finished() && !inflater.needsInput()) {
			n += inflater.inflate(original, n, original.length - n);
		}
		inflater.end();
		return new String(original, 0, n, StandardCharsets.UTF_8);
	}

	private static String sha256(String texto) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(texto.getBytes(StandardCharsets.UTF_8))) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	/**
	 * Base64 of a 16-byte IV followed by the AES/CBC text.
	 */
	private static String descriptografar(String dados) throws Exception {
		byte[] bytes = Base64.getDecoder().decode(dados);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CHAVE, "AES"), new IvParameterSpec(bytes, 0, 16));
		return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
	}
}

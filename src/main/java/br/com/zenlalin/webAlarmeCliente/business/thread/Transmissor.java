/*
 * Runs a client thread that connects to a server over a socket, authenticates with the client id,
 * then repeatedly reads queued rows from the local buffer table, joins them into batches, encrypts
 * them and sends each batch with a hash-then-data handshake, deleting rows only once both are
 * acknowledged. Acknowledgements come from another thread: the synchronized setters for
 * autenticado, hashAceito and arquivoAceito call notifyAll, which wakes the timed waits in
 * autenticar and enviarDados. A shared DadosTransmissao records which instance is current by its
 * start time, and each loop checks isThreadAtual so an older Transmissor stops once a newer one is
 * built on the same object. Failures lead to a one-minute pause and a fresh connection, until the
 * authentication count runs out or the transmission data is marked invalid.
 */
package br.com.zenlalin.webAlarmeCliente.business.thread;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.business.Constantes;
import br.com.zenlalin.webAlarmeCliente.business.delegate.CentralDelegate;
import br.com.zenlalin.webAlarmeCliente.business.exception.RegistroInvalido;
import br.com.zenlalin.webAlarmeCliente.business.facade.BufferFacade;
import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoFacade;
import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoGeralFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Buffer;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Configuracao;
import br.com.zenlalin.webAlarmeCliente.business.pojo.DadosTransmissao;
import br.com.zenlalin.webAlarmeCliente.business.pojo.StatusWebalarme;
import br.com.zenlalin.webAlarmeCliente.util.CompressedBlockOutputStream;
import br.com.zenlalin.webAlarmeCliente.util.Criptografia;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;
import br.com.zenlalin.webAlarmeCliente.view.InterfaceTO;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class Transmissor extends Thread
{

	/**
	 * Caps authentication attempts: the outer loop in run continues while contAutenticacoes is at
	 * most this value, and the counter is never reset, so the loop ends once six attempts have
	 * been counted over the thread's life, even after successful sessions.
	 */
	private static final int NUM_MAX_CONEXOES = 5;

	static Transmissor instance;
	Receptor receptor;
	BufferFacade bufferFacade;
	ConfiguracaoFacade confFacade;
	ConfiguracaoGeralFacade confGeralFacade;
	Socket socket;
	Logger logger = Logger.getLogger(LogUtils.class);
	Long idClienteZenlalin;
	BufferedWriter writer;
	List<Buffer> listaBuffer;
	boolean autenticado = false;
	boolean hashAceito = false;
	boolean arquivoAceito = false;
	InterfaceTO iface;
	Configuracao conf;
	/**
	 * Must be set through setControlePrimeiroEnvio before run reaches verificaStatusWebAlarme with
	 * a pending first load, which blocks on it.
	 */
	private ControlePrimeiroEnvio controlePrimeiroEnvio;
	private Criptografia cripto;
	int contAutenticacoes = 0;
	DadosTransmissao dadosTransmissao;
	FalhaKeepAlive falhaKeepAlive;
	/**
	 * Start time of this instance; isThreadAtual compares it with the start time held in
	 * dadosTransmissao to tell whether a newer Transmissor has taken over.
	 */
	long inicializacao;
	private CentralDelegate centralDelegate;
	/**
	 * Id of the last buffer row read, passed to bufferFacade.getBuffer as the read cursor.
	 */
	Long ultimoRegistroBuffer = 0L;


	public Transmissor(Long idClienteZenlalin, InterfaceTO iface, DadosTransmissao dt) throws SQLException
	{
		this.bufferFacade = new BufferFacade();
		this.confFacade = new ConfiguracaoFacade();
		this.confGeralFacade = new ConfiguracaoGeralFacade();
		this.setIdClienteZenlalin(idClienteZenlalin);
		confFacade.inicializacao();

		this.iface = iface;
		listaBuffer = new ArrayList<Buffer>();
		cripto = new Criptografia();
		dadosTransmissao = dt;
		long t = System.currentTimeMillis();
		// Stamping the shared DadosTransmissao makes this instance the current one, so any earlier
		// Transmissor built on the same object fails isThreadAtual and leaves its loops.
		dadosTransmissao.setInicializacaoThreadAtual(t);
		inicializacao = t;
		centralDelegate = new CentralDelegate();
	}

	@Override
	public void run()
	{
		// FalhaKeepAlive receives this instance and is deactivated and interrupted once the outer
		// loop ends.
		falhaKeepAlive = new FalhaKeepAlive(this);
		falhaKeepAlive.start();
		int cont = 1;
		try
		{
			while ((contAutenticacoes <= NUM_MAX_CONEXOES) && (dadosTransmissao.isValida()) && (isThreadAtual()))
			{
				try
				{
					atualizaUltimoAcessoThread();
					autenticado = false;
					// Records read but not deleted, as after a failed send, are read again from the
					// start.
					listaBuffer.clear();
					ultimoRegistroBuffer = 0L;
					iface.setLog(I18NUtils.getString(I18N_A_M.CONNECTING_TO_SERVER_DOTS));
					confFacade.atualizarStatusConexao(false);
					// Drops the previous socket and receptor and clears the acknowledgement flags
					// before a new connection is made.
					inicializarTransmissor();

					autenticar();

					// The first attempt is counted here and the retry loop below allows at most
					// four more, one minute apart, so the first pass makes up to five attempts.
					contAutenticacoes++;
					while ((autenticado == false) && (contAutenticacoes < NUM_MAX_CONEXOES) && (isThreadAtual()))
					{
						sleep(60000);
						atualizaUltimoAcessoThread();
						autenticar();
						contAutenticacoes++;
					}

					// Runs even when authentication failed; with a pending first load it blocks
					// until the first send is released.
					verificaStatusWebAlarme();

					int contErros = 0;
					// autenticado is tested first, so receptor.isAtivo is not called when
					// connecting failed and receptor is still null; encerrarComunicacao ends this
					// loop by making the receptor inactive.
					while (autenticado == true && receptor.isAtivo() && (isThreadAtual()))
					{
						try
						{
							confFacade.ajustarHorarioSincronizacao();
							iface.habilitarMenuReenvio();

							if (confFacade.verificarHorarioSincronizacao())
							{
								confFacade.atualizarDataUltimaSincronizacao();
								String buffer = "";
								int registrosNoBuffer = 0;
								String aux = getBuffer();
								while (aux != null)
								{
									// Records are joined until the batch reaches TAMANHO_PACOTE,
									// 51,200 chars. Length is checked after appending, so a batch
									// can exceed that: 50,000 + 3,000 sends 53,000.
									do
									{
										buffer += aux;
										// registrosNoBuffer counts the rows already joined into
										// buffer; the next getBuffer appends its batch to
										// listaBuffer, so rows from that index on belong to aux.
										registrosNoBuffer = listaBuffer.size();

										aux = getBuffer();
										atualizaUltimoAcessoThread();

									} while ((aux != null) && (buffer.length() < Constantes.TAMANHO_PACOTE));
									if (buffer.length() > 0)
									{
										cont = 1;
										enviarDados(buffer);
										// Rows are deleted only after enviarDados returns, which
										// happens once the server has accepted both the hash and
										// the file. The batch read after the buffer was full (aux)
										// is kept for the next send.
										List<Buffer> proximoLote = new ArrayList<Buffer>(listaBuffer.subList(registrosNoBuffer, listaBuffer.size()));
										listaBuffer.subList(registrosNoBuffer, listaBuffer.size()).clear();
										excluirBuffer();
										listaBuffer.clear();
										listaBuffer.addAll(proximoLote);
										buffer = "";
									}
								}
							}
							// cont rises once per one-second sleep and resets after a send, so a
							// keep-alive goes out after about 60 idle seconds.
							if (cont > 60)
							{
								enviarKeepAlive();
								cont = 1;
							}

							sleep(1000);
							atualizaUltimoAcessoThread();
							cont++;
							// Counting restarts after any iteration without a database error.
							contErros = 0;
						}
						catch (SQLException e)
						{
							logger.error("Transmissor.run 1: " + LogUtils.getExceptionMessage(e));
							// Errors must be consecutive: the counter reaches 3 on the third, so
							// the fourth in a row waits a minute and closes the connection, which
							// ends the inner loop and leads to a reconnect.
							if (contErros > 2)
							{
								setAutenticado(false);
								iface.setLog(I18NUtils.getString(I18N_A_M.ERROR_ACCESSING_DATABASE_SERVER_COMMUNICATION_CLOSED));
								try
								{
									sleep(60000);
								}
								catch (InterruptedException e1)
								{
								}
								encerrarComunicacao();
							}
							else
							{
								contErros++;
							}
						}
					}

				}
				catch (RegistroInvalido e)
				{
					logger.error("REGISTRO INVALIDO: " + e.getMessage());
					try
					{
						confGeralFacade.atualizarStatusWebAlarme(false);
					}
					catch (Exception e2)
					{
						logger.error("Transmissor run 2: " + LogUtils.getExceptionMessage(e2));
					}
					iface.finalizarSistema();
				}
				catch (InterruptedException e)
				{
					logger.warn("Transmissor.run 2:" + LogUtils.getExceptionMessage(e));
					iface.setLog(I18NUtils.getString(I18N_N_Z.SERVER_COMMUNICATION_CLOSED));
					try
					{
						sleep(60000);
					}
					catch (Exception e2)
					{
						e.printStackTrace();
					}

				}
				catch (SQLException e)
				{
					setAutenticado(false);
					iface.setLog(I18NUtils.getString(I18N_A_M.ERROR_ACCESSING_DATABASE_SERVER_COMMUNICATION_CLOSED));
					logger.error("Transmissor.run 3:" + LogUtils.getExceptionMessage(e));
					try
					{
						sleep(60000);
					}
					catch (Exception e2)
					{
						try
						{
							sleep(60000);
						}
						catch (Exception e3)
						{
							e3.printStackTrace();
						}

					}
				}
				catch (Exception e)
				{
					setAutenticado(false);
					logger.error("Transmissor.run 4:" + LogUtils.getExceptionMessage(e));

					iface.setLog(I18NUtils.getString(I18N_N_Z.SERVER_COMMUNICATION_CLOSED_RECONNECT));
					try
					{
						sleep(60000);
					}
					catch (Exception e2)
					{
						e2.printStackTrace();
					}

				}
			}
			try
			{
				encerrarComunicacao();
				falhaKeepAlive.setAtiva(false);
				falhaKeepAlive.interrupt();
				// Only a still-current thread marks the shared data invalid, so a replaced thread
				// that exits does not stop its successor.
				if (isThreadAtual())
				{
					dadosTransmissao.setValida(false);
				}
			}
			catch (Exception e)
			{
				logger.error("Transmissor.run 5:" + LogUtils.getExceptionMessage(e));
			}
		}
		catch (Error e)
		{
			logger.fatal("ERROR. Transmissor.run 6: " + e.getMessage());
		}
		finally
		{
			logger.debug("Fim da thread de transmissão.");
		}
	}

	/**
	 * Blocks until the hash and then the data are accepted, resending every 10 and 20 seconds
	 * respectively; wait releases this monitor, so setHashAceito and setArquivoAceito from another
	 * thread can run and wake it early. The flags are reset first so an acknowledgement left from
	 * an earlier batch cannot count.
	 */
	public synchronized void enviarDados(String dados) throws IOException, SQLException, Exception
	{
		try{
			dados = criptografar(dados);
			String hash = calcularHash(dados);
			setHashAceito(false);
			setArquivoAceito(false);
			while (isHashAceito() == false && (isThreadAtual()))
			{
				iface.setLog(I18NUtils.getString(I18N_N_Z.SENDING_HASH_DOTS));
				enviar("H" + hash);
				atualizaUltimoAcessoThread();
				wait(10000);

			}
			logger.info("Tamanho pacote descompactado: " + dados.getBytes().length);
			while (arquivoAceito == false && (isThreadAtual()))
			{
				iface.setLog(I18NUtils.getString(I18N_N_Z.SENDING_DATA_DOTS));
				enviar("F" + dados);
				atualizaUltimoAcessoThread();
				wait(20000);

			}
			setHashAceito(false);
			setArquivoAceito(false);
			// Throwing instead of returning keeps run from deleting rows whose send was cut short
			// because a newer thread took over.
			if (!isThreadAtual())
			{
				throw new Exception(I18NUtils.getString(I18N_N_Z.NEW_COMMUNICATION_THREAD_STARTED));
			}
		}catch (SQLException e){
			logger.error("Transmissor.enviarDados 1: " + LogUtils.getExceptionMessage(e));
			throw e;
		}
		catch (Exception e){
			logger.error("Transmissor.enviarDados 2: " + LogUtils.getExceptionMessage(e));
			throw e;
		}
	}

	public void enviarKeepAlive() throws IOException
	{
		iface.setLog(I18NUtils.getString(I18N_N_Z.SENDING_KEEP_ALIVE));
		enviar("K");
	}

	/**
	 * Opens a fresh connection, sends the client id and waits up to 10 seconds; setAutenticado
	 * from another thread ends the wait early, and run reads autenticado afterwards. I/O errors
	 * and interrupts are only logged, so a failed attempt still counts in run.
	 */
	public synchronized void autenticar() throws SQLException
	{
		try
		{
			conectar();

			logger.debug("Autenticando...");
			iface.setLog(I18NUtils.getString(I18N_A_M.AUTHENTICATING_DOTS));
			enviar("I" + getIdClienteZenlalin());

			wait(10000);
		}
		catch (IOException e)
		{
			iface.setLog(I18NUtils.getString(I18N_N_Z.UNABLE_CONNECT_TO_SERVER));
			logger.error("Transmissor.autenticar 1: " + LogUtils.getExceptionMessage(e));
		}
		catch (InterruptedException e)
		{
			iface.setLog(I18NUtils.getString(I18N_N_Z.UNABLE_CONNECT_TO_SERVER));
			logger.error("Transmissor.autenticar 2: " + LogUtils.getExceptionMessage(e));
		}
		catch (SQLException e)
		{
			throw e;
		}
	}

	private void enviar(String str) throws IOException
	{
		try
		{
			writer.write(str);
			writer.flush();
		}
		catch (IOException e)
		{
			throw e;
		}

	}

	/**
	 * The configuration is loaded on the first connect only; later reconnects reuse the same
	 * server address and port. A new Receptor is started for each socket.
	 */
	private void conectar() throws IOException, SQLException
	{
		try
		{
			if (socket != null && !socket.isClosed())
			{
				socket.close();
			}
			if ( conf == null ){
				conf = confFacade.getConfiguracao();
			}
			socket = new Socket(conf.getEnderecoServidor(), conf.getPorta().intValue());
			writer = new BufferedWriter(new OutputStreamWriter(new CompressedBlockOutputStream(socket.getOutputStream(), 2048 * 1024)));
			receptor = new Receptor(this);
			receptor.start();
		}
		catch (IOException e)
		{
			throw e;
		}
	}

	private String criptografar(String buffer) throws Exception
	{
		return cripto.criptografar(buffer);
	}

	private String calcularHash(String bufferCrip) throws Exception
	{
		return cripto.calcularHash(bufferCrip);
	}

	/**
	 * Unlike encerrarComunicacao, this also interrupts the receptor and nulls socket and receptor,
	 * so the next conectar starts from nothing.
	 */
	public synchronized void inicializarTransmissor()
	{
		setAutenticado(false);
		if (receptor != null)
		{
			receptor.setAtivo(false);
			receptor.interrupt();
		}
		if (socket != null && !socket.isClosed())
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				logger.warn("Transmissor.inicializarTransmissor: " + LogUtils.getExceptionMessage(e));
			}
		}
		socket = null;
		receptor = null;
		arquivoAceito = false;
		hashAceito = false;
	}

	/**
	 * Reads the next batch of rows after ultimoRegistroBuffer and turns each into one
	 * newline-terminated line with this client's id inserted after the entity id. Returns null
	 * when no rows are left, or on any error other than RegistroInvalido, which propagates; null
	 * ends the batch loop in run.
	 */
	public String getBuffer() throws RegistroInvalido
	{
		String ret = null;
		try
		{
			List<Buffer> lista = bufferFacade.getBuffer(ultimoRegistroBuffer);
			if (lista != null && lista.size() > 0)
			{
				StringBuffer sb = new StringBuffer();
				char nl = '\n';
				char cr = '\r';
				char space = ' ';
				for (Buffer b : lista)
				{
					// Line breaks inside a record become spaces because each record is sent as a
					// single line.
					b.setRegistro(b.getRegistro().replace(nl, space));
					b.setRegistro(b.getRegistro().replace(cr, space));
					// The entity id has one or two characters; a second character of ':' marks a
					// one-character id.
					String idEntidade = b.getRegistro().substring(0,2);
					if ( idEntidade.substring(1,2).equals(":") ){
						idEntidade = idEntidade.substring(0,1);
					}
					Long cdCliente = null;
					String[] campos = b.getRegistro().split("::#::");
					// the field holding the client code depends on the entity type
					switch ( Integer.parseInt(campos[0]) )
					{
						case 0:
						case 8:
							break;
						case 1:
							cdCliente = Long.decode(campos[1]);
							break;
						case 50:
						case 51:
						case 52:
						case 53:
							cdCliente = Long.decode(campos[2]);
							break;
						default:
							cdCliente = Long.decode(campos[3]);
							break;
					}
					if ( cdCliente != null )
					{
						// Each client whose record is in the batch gets its last-send date updated
						// here, before the batch is actually sent.
						centralDelegate.atualizarDataUltimoEnvio(cdCliente);
					}
					// Example: record 1::#::123::#::x gives entity 1 and client code 123 from
					// campos[1]; substring(1) keeps ::#::123::#::x, so the line is 1::#:: plus the
					// client id plus that rest.
					if ( idEntidade.length() == 2 )
					{
						sb.append(idEntidade)
							.append("::#::")
							.append(getIdClienteZenlalin())
							.append(b.getRegistro().substring(2))
							.append(nl);
					}
					else
					{
						sb.append(idEntidade)
							.append("::#::")
							.append(getIdClienteZenlalin())
							.append(b.getRegistro().substring(1))
							.append(nl);
					}
				}
				// The cursor advances and the batch is kept for deletion only once every record is
				// formatted, before they are sent; a failure leaves the batch to be read again.
				listaBuffer.addAll(lista);
				ultimoRegistroBuffer = lista.get(lista.size() - 1).getId();
				ret = sb.toString();
			}
		}
		catch (RegistroInvalido e)
		{
			throw e;
		}
		catch (Exception e)
		{
			logger.error("Transmissor.error: " + LogUtils.getExceptionMessage(e));
		}
		return ret;
	}

	/**
	 * Deletes every row listed in listaBuffer in one call, so run trims the list to the sent rows
	 * first. A database error is only logged; those rows stay in the table and are read again once
	 * the cursor is reset on the next connection.
	 */
	public void excluirBuffer()
	{
		try
		{
			ArrayList<Long> ids = new ArrayList<Long>();
			for (Buffer b : listaBuffer)
			{
				ids.add(b.getId());
			}
			if ( ids.size() > 0 ){
				bufferFacade.excluirBuffer(ids);
			}
		}
		catch (SQLException e)
		{
			logger.error("Transmissor.excluirBuffer: " + LogUtils.getExceptionMessage(e));
		}
	}

	/**
	 * Stores the first-load flag in dadosTransmissao; when the first load is not done but the
	 * service is enabled, shows the initial-load screen and blocks on controlePrimeiroEnvio until
	 * it is released.
	 */
	private void verificaStatusWebAlarme() throws SQLException, Exception
	{
		try{
			StatusWebalarme status = confGeralFacade.getStatusWebAlarme();
			dadosTransmissao.setWebalarmeHabilitado(status.isPrimeiraCarga());
			if (status.isPrimeiraCarga() == false && status.isHabilitado()){
				logger.debug("Esperando por usuário definir a data inicial:");
				iface.mostrarTelaCargaInicial();
				controlePrimeiroEnvio.aguardarLiberacao();
				logger.debug("Iniciando primeiro envio");
			}
		}catch (SQLException e){
			throw e;
		}catch (Exception e){
			throw e;
		}
	}

	/**
	 * Closes the socket and marks the receptor inactive without interrupting it; the inner loop of
	 * run stops once receptor.isAtivo turns false.
	 */
	public synchronized void encerrarComunicacao() throws IOException, SQLException
	{
		if (socket != null && !socket.isClosed())
		{
			socket.close();
		}
		if (receptor != null)
		{
			receptor.setAtivo(false);
		}
	}

	public Long getIdClienteZenlalin()
	{
		return idClienteZenlalin;
	}

	public void setIdClienteZenlalin(Long idClienteZenlalin)
	{
		this.idClienteZenlalin = idClienteZenlalin;
	}

	public boolean isAutenticado()
	{
		return autenticado;
	}

	/**
	 * notifyAll wakes a thread waiting in autenticar at once instead of at the end of its timeout.
	 */
	public synchronized void setAutenticado(boolean autenticado)
	{
		this.autenticado = autenticado;
		notifyAll();
	}

	public Socket getSocket()
	{
		return socket;
	}

	public boolean isHashAceito()
	{
		return hashAceito;
	}

	public synchronized void setHashAceito(boolean hashAceito)
	{
		this.hashAceito = hashAceito;
		notifyAll();
	}

	public boolean isArquivoAceito()
	{
		return arquivoAceito;
	}

	public synchronized void setArquivoAceito(boolean arquivoAceito)
	{
		this.arquivoAceito = arquivoAceito;
		notifyAll();
	}

	public InterfaceTO getIface()
	{
		return this.iface;
	}

	public ControlePrimeiroEnvio getControlePrimeiroEnvio()
	{
		return controlePrimeiroEnvio;
	}

	public void setControlePrimeiroEnvio(ControlePrimeiroEnvio controlePrimeiroEnvio)
	{
		this.controlePrimeiroEnvio = controlePrimeiroEnvio;
	}

	public DadosTransmissao getDadosTransmissao()
	{
		return dadosTransmissao;
	}
	
	/**
	 * True while no newer Transmissor has stamped dadosTransmissao with a different start time.
	 */
	private boolean isThreadAtual(){
		return this.inicializacao == dadosTransmissao.getInicializacaoThreadAtual();
	}
	
	private void atualizaUltimoAcessoThread(){
		dadosTransmissao.setUltimoAcesso(System.currentTimeMillis());
	}
}

/*
 * Reader thread for the server connection: it deserializes String messages from the Transmissor's
 * socket and dispatches each by its first letter to a handler that logs to the interface, records
 * the server response time and updates Transmissor flags (autenticado, hashAceito, arquivoAceito).
 * The stream accepts only String objects, so any other type ends the thread through an
 * IOException. When the loop ends for any reason, the finally block marks the receiver inactive
 * and calls atualizarStatusConexao(false).
 */
package br.com.zenlalin.webAlarmeCliente.business.thread;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.business.exception.FalhaAutenticacao;
import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoFacade;
import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoGeralFacade;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class Receptor extends Thread {

    Transmissor transmissor;
    ObjectInputStream in;
    ConfiguracaoFacade confFacade;
    ConfiguracaoGeralFacade confGeralFacade;
    Logger logger = Logger.getLogger(LogUtils.class);
    private boolean ativo;

    public Receptor(Transmissor t) {
        ativo = true;
        setTransmissor(t);
        confFacade = new ConfiguracaoFacade();
        confGeralFacade = new ConfiguracaoGeralFacade();
        // The ObjectInputStream constructor reads the stream header, so this blocks until the
        // server sends it; on IOException, in stays null, the first readObject fails, and run ends
        // through the generic catch.
        try {
            in = new ObjectInputStream(t.getSocket().getInputStream()) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Only java.lang.String may be resolved; a serialized object of any other
                    // class fails with InvalidClassException before it is built.
                    if (!String.class.getName().equals(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Tipo não permitido na resposta do servidor");
                    }
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    // Dynamic proxies are always rejected.
                    throw new InvalidClassException("Tipo não permitido na resposta do servidor");
                }
            };
        } catch (IOException e) {
            logger.error("Receptor.construtor: " + LogUtils.getExceptionMessage(e));
        }
    }

    @Override
    public void run() {
        try {
            // ativo is checked only between reads, so setAtiva(false) from outside does not
            // unblock a readObject that is waiting.
            while (isAtivo()) {
                try {
                    String entrada = (String) in.readObject();
                    logger.debug("Resposta do servidor: " + entrada);
                    tratarEntrada(entrada);
                } catch (SQLException e) {
                    logger.error("Receptor.run: 1" + LogUtils.getExceptionMessage(e));
                }
            }
        } catch (IOException e) {
            logger.error("Receptor.run 2: " + LogUtils.getExceptionMessage(e));
        } catch (Exception e) {
            logger.error("Receptor.run 3:" + LogUtils.getExceptionMessage(e));
        } finally {
            try {
                setAtivo(false);
                logger.debug("Fim da thread de recepção");
                confFacade.atualizarStatusConexao(false);
            } catch (SQLException ex) {
                logger.error("Receptor.run 4:" + LogUtils.getExceptionMessage(ex));
            }
        }
    }

    /**
     * Dispatches on the first character and passes the whole string, e.g. "HACK" goes to
     * tratarHash, which compares the remaining "ACK". Unknown letters are ignored; an empty string
     * throws StringIndexOutOfBoundsException and a null message throws NullPointerException, and
     * either ends run.
     */
    private void tratarEntrada(String entrada) throws FalhaAutenticacao, SQLException {
        char c = entrada.charAt(0);
        switch (c) {
            case 'I':
                tratarAutenticacao(entrada);
                break;
            case 'H':
                tratarHash(entrada);
                break;
            case 'F':
                tratarArquivo(entrada);
                break;
            case 'K':
                tratarKeepAlive();
                break;
        }
    }

    /**
     * The response time is recorded before the suffix is examined, so even an unrecognized suffix
     * counts as a server reply. "NACK" leaves autenticado unchanged, calls
     * atualizarStatusWebAlarme(false), logging any failure of that call, tells the interface and
     * throws FalhaAutenticacao, which stops this thread.
     */
    public void tratarAutenticacao(String entrada) throws SQLException, FalhaAutenticacao {
        confFacade.atualizarDataUltimaRespostaServidor();
        String c = entrada.substring(1);
        if (c.equals("ACK")) {
            if (!transmissor.isAutenticado()) {
                transmissor.setAutenticado(true);
            }
            addLog(I18NUtils.getString(I18N_A_M.AUTHENTICATION_OK));
            logger.info("Cliente " + transmissor.getIdClienteZenlalin() + " autenticado com sucesso.");
        } else if (c.equals("NACK_CONECTADO")) {
            // This refusal only clears authentication; the thread keeps reading.
            transmissor.setAutenticado(false);
            addLog(I18NUtils.getString(I18N_A_M.AUTHENTICATION_FAILURE_CLIENT_ALREADY_CONNECTED));
            logger.info("INACK_CONECTADO: Não foi possível conectar ao servidor, pois já existe um cliente com código " + transmissor.getIdClienteZenlalin() + " conectado.");
        } else if (c.equals("NACK")) {
            addLog(I18NUtils.getString(I18N_A_M.AUTHENTICATION_FAILURE_INVALID_IDENTIFIER));
            logger.info("INACK: Falha na autenticação. Identificador inválido");
            try {
                confGeralFacade.atualizarStatusWebAlarme(false);
            } catch (Exception e) {
                logger.error("Receptor.tratarAutenticacao: " + LogUtils.getExceptionMessage(e));
            }
            transmissor.getIface().falhaNaAutenticacao();
            throw new FalhaAutenticacao();
        }
    }

    /**
     * Any suffix other than exactly "ACK" is treated as a failure and clears hashAceito.
     */
    public void tratarHash(String entrada) throws SQLException {
        confFacade.atualizarDataUltimaRespostaServidor();
        if (entrada.substring(1).equals("ACK")) {
            addLog(I18NUtils.getString(I18N_A_M.HASH_SENT_SUCCESSFULLY));
            if (!transmissor.isHashAceito()) {
                transmissor.setHashAceito(true);
            }
        } else {
            addLog(I18NUtils.getString(I18N_A_M.FAILURE_SEND_HASH_DATA));
            logger.info("HNACK: Falha ao enviar hash ao servidor.");
            transmissor.setHashAceito(false);
        }
    }

    /**
     * Same rule as tratarHash, applied to arquivoAceito.
     */
    public void tratarArquivo(String entrada) throws SQLException {
        confFacade.atualizarDataUltimaRespostaServidor();
        if (entrada.substring(1).equals("ACK")) {
            addLog(I18NUtils.getString(I18N_A_M.DATA_SENT_SUCCESSFULLY));
            if (!transmissor.isArquivoAceito()) {
                transmissor.setArquivoAceito(true);
            }
        } else {
            addLog(I18NUtils.getString(I18N_A_M.FAILURE_SEND_DATA_TO_SERVER));
            logger.info("FNACK: Falha ao enviar arquivo ao servidor.");
            transmissor.setArquivoAceito(false);
        }
    }

    /**
     * A keep-alive reply carries no status; it only logs and refreshes the last server response
     * time.
     */
    public void tratarKeepAlive() throws SQLException {
        addLog(I18NUtils.getString(I18N_A_M.KEEP_ALIVE_SENT_SUCCESSULLY));
        confFacade.atualizarDataUltimaRespostaServidor();
    }

    public Transmissor getTransmissor() {
        return transmissor;
    }

    public void setTransmissor(Transmissor t) {
        transmissor = t;
    }

    public void addLog(String msg) {
        transmissor.getIface().setLog(msg);
    }

    /**
     * Synchronized so a flag change made by another thread is visible to the reading loop.
     */
    public synchronized boolean isAtivo() {
        return ativo;
    }

    public synchronized void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }
}

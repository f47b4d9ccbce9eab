/*
 * Watchdog thread that, once a minute and only while web alarm transmission is enabled, asks
 * ConfiguracaoFacade whether a keep-alive failure has occurred and, if so, reports it to the
 * interface and closes the Transmissor's communication. It stops when ativa is cleared or the
 * thread is interrupted.
 */
package br.com.zenlalin.webAlarmeCliente.business.thread;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoFacade;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;

import org.apache.log4j.Logger;

public class FalhaKeepAlive extends Thread {
    Logger logger = Logger.getLogger(LogUtils.class);
    ConfiguracaoFacade facade = new ConfiguracaoFacade();
    Transmissor transmissor;
    /**
     * Volatile so setAtiva from another thread is seen by the loop; the flag is read only before
     * each iteration, so clearing it can take up to the 60 s sleep to take effect.
     */
    private volatile boolean ativa;

    public FalhaKeepAlive(Transmissor t) {
        transmissor = t;
        ativa = true;
    }

    @Override
    public void run() {
        try {
            while (ativa) {
                try {
                    if (transmissor.getDadosTransmissao().isWebalarmeHabilitado()) {
                        boolean falha = facade.verificaFalhaKeepAlive();
                        if (falha) {
                            String msg = I18NUtils.getString(I18N_A_M.KEEP_ALIVE_FAILURE_DETECTED_ENDING_COMMUNICATION);
                            transmissor.getIface().setLog(msg);
                            logger.info("Detectada falha de keep alive. Encerrando comunicação...");
                            // ativa is not cleared here, so the loop keeps checking after closing
                            // communication.
                            transmissor.encerrarComunicacao();
                        }
                    }
                } catch (Exception e) {
                    logger.error("FalhaKeepAlive.run 1: " + LogUtils.getExceptionMessage(e));
                }
                sleep(60 * 1000);
            }
        } catch (InterruptedException e) {
            logger.error("FalhaKeepAlive.run 2: finalizando thread: " + LogUtils.getExceptionMessage(e));
        } catch (Exception e) {
            logger.error("FalhaKeepAlive.run 3: finalizando thread: " + LogUtils.getExceptionMessage(e));
        } finally {
            logger.debug("Fim da thread de verificação de keep alive.");
        }

    }

    public void setAtiva(boolean ativa) {
        this.ativa = ativa;
    }
}

/*
 * Supervisor thread that checks the shared DadosTransmissao each second and, when transmission is
 * enabled but has gone quiet or been marked invalid, closes the old Transmissor if needed and
 * starts a fresh one. Exceptions, Errors and interrupts are all logged inside the loop, so it
 * never exits on its own.
 */
package br.com.zenlalin.webAlarmeCliente.business.thread;

import br.com.zenlalin.webAlarmeCliente.business.pojo.DadosTransmissao;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class Monitor extends Thread {
    DadosTransmissao dadosTransmissao;
    Logger logger = Logger.getLogger(LogUtils.class);

    public Monitor(DadosTransmissao dt) {
        dadosTransmissao = dt;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Reinicia a transmissão se travada por mais de 3 minutos ou marcada como inválida
                if ((System.currentTimeMillis() - dadosTransmissao.getUltimoAcesso() > 3 * 60 * 1000)
                        || !dadosTransmissao.isValida()) {
                    // When transmission is disabled nothing is reset, so the condition stays true
                    // and is checked again every second.
                    if (dadosTransmissao.isWebalarmeHabilitado()) {
                        // A valid state here means the timeout fired, e.g. last access 200000 ms
                        // ago exceeds 180000 ms, so the stuck Transmissor is closed first; an
                        // invalid state skips closing.
                        if (dadosTransmissao.isValida()) {
                            try {
                                dadosTransmissao.getSigmaWebAlarme().getTransmissor().encerrarComunicacao();
                            } catch (Exception e) {
                                logger.error("Monitor.run 1: " + LogUtils.getExceptionMessage(e));
                            }
                            logger.error("A thread de transmissão ficou travada por mais de 3 minutos.  Reiniciando...");
                        }
                        else {
                            logger.error("O número máximo de reconexões foi alcançado. Reiniciando...");
                        }
                        // Reset before starting the replacement so the check one second later does
                        // not fire again at once.
                        dadosTransmissao.setUltimoAcesso(System.currentTimeMillis());
                        dadosTransmissao.setValida(true);
                        // The new Transmissor reuses the old one's client id, the same interface
                        // and the same DadosTransmissao, then replaces the old one in
                        // SigmaWebAlarme.
                        Transmissor t = new Transmissor(dadosTransmissao.getSigmaWebAlarme().getTransmissor().getIdClienteZenlalin(), dadosTransmissao.getSigmaWebAlarme().getIface(), dadosTransmissao);
                        dadosTransmissao.getSigmaWebAlarme().setTransmissor(t);
                        ControlePrimeiroEnvio cpe = new ControlePrimeiroEnvio();
                        // Attached before start(), so it is in place before the new thread runs.
                        t.setControlePrimeiroEnvio(cpe);
                        t.start();
                    }
                }
            } catch (SQLException ex) {
                logger.error("Monitor.run 2: " + LogUtils.getExceptionMessage(ex));
            } catch (Exception ex) {
                // An unexpected exception pauses the loop for a minute before logging, on top of
                // the normal 1 s sleep.
                try {
                    sleep(60 * 1000);
                } catch (InterruptedException e) {
                    logger.error("Monitor.run 3: " + LogUtils.getExceptionMessage(e));
                }
                logger.error("Monitor.run 4: " + LogUtils.getExceptionMessage(ex));
            } catch (Error e) {
                logger.error("Monitor.run 5: " + e.getMessage());
            }
            try{
                sleep(1000);
            } catch (InterruptedException e) {
                logger.error("Monitor.run 4: "+ LogUtils.getExceptionMessage(e));
            }
        }
    }
}

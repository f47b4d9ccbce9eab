/*
 * Background thread that, once a second, reads the current InfoSistema from ConfiguracaoFacade and
 * pushes it to the interface, falling back to a connection-status update when either step fails.
 * It runs until interrupted during its sleep, or until the fallback call itself throws.
 */
package br.com.zenlalin.webAlarmeCliente.business.thread;

import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.InfoSistema;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;
import br.com.zenlalin.webAlarmeCliente.view.InterfaceTO;

import org.apache.log4j.Logger;

public class AtualizaInfoSistema extends Thread{
    Logger logger = Logger.getLogger(LogUtils.class);
    ConfiguracaoFacade facade = new ConfiguracaoFacade();
    InterfaceTO iface;

    public AtualizaInfoSistema(InterfaceTO iface) {
        this.iface = iface;
    }

    @Override
    public void run() {
        // Declared outside the loop so a failure can pass the last snapshot that was fetched; it
        // is null if no fetch has succeeded yet.
        InfoSistema info=null;
        try {
            while (true) {
                try {
                    info = facade.getInfoSistema();
                    iface.setInfoSistema(info);
                } catch (Exception e) {
                    logger.error("AtualizaInfoSistema.run 1: "+LogUtils.getExceptionMessage(e));
                    iface.atualizarStatusConexao(info);
                }
                sleep(1000);
            }
        } catch (InterruptedException e) {
            logger.error("AtualizaInfoSistema.run(2: "+LogUtils.getExceptionMessage(e));
        }
    }
}

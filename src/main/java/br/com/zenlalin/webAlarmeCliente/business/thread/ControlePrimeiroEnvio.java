package br.com.zenlalin.webAlarmeCliente.business.thread;

public class ControlePrimeiroEnvio {
    public synchronized void aguardarLiberacao() throws InterruptedException{
        try {
            // There is no condition flag, so a liberar() call made before this wait begins is not
            // remembered.
            wait();
        } catch (InterruptedException ex) {
            throw ex;
        }
    }

    public synchronized void liberar(){
        notifyAll();
    }

}

package br.com.zenlalin.webAlarmeCliente.business.thread;

public class ControlePrimeiroEnvio {
    private boolean liberado = false;

    public synchronized void aguardarLiberacao() throws InterruptedException{
        try {
            // The flag keeps a liberar() call made before this wait begins, and a spurious wakeup
            // waits again.
            while (!liberado) {
                wait();
            }
        } catch (InterruptedException ex) {
            throw ex;
        }
    }

    public synchronized void liberar(){
        liberado = true;
        notifyAll();
    }

}

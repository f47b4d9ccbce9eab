/*
 * Holds one flag telling whether the web alarm is enabled; it is false for a new instance until
 * setWebAlarmeHabilitado is called.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

/**
 *
 * Modelo ConfiguracaoGeral
 *
 * Armazena se o webalarme está habilitado ou desabilitado
 *
 */
public class ConfiguracaoGeral {

    // habilitado ou não o WebAlarme
    private boolean webAlarmeHabilitado;

    /**
     *
     * @return webAlarmeHabilitado
     */
    public boolean isWebAlarmeHabilitado() {
        return webAlarmeHabilitado;
    }

    /**
     * define se o webalarme esta habilitado ou não
     * @param webAlarmeHabilitado
     */
    public void setWebAlarmeHabilitado(boolean webAlarmeHabilitado) {
        this.webAlarmeHabilitado = webAlarmeHabilitado;
    }

}

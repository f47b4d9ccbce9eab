/*
 * Holds the shared transmission status: the last access time, the valid and enabled flags, the
 * SigmaWebAlarme instance, and when the current thread started. Both flags start true, the last
 * access starts at construction time, and the thread start time stays 0 until set.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import br.com.zenlalin.webAlarmeCliente.view.SigmaWebAlarme;

/**
 *
 * Modelo DadosTransmissão
 *
 * Armazena o ultimo acesso ao sistema, o status do sistema (Valido, Webalarme
 * Habilitado) do SigmaWebAlarme, e o tempo de inicialização da thread
 *
 */
public class DadosTransmissao {

    /**
     * Milliseconds from System.currentTimeMillis at construction; values set later should use the
     * same unit.
     */
    private long ultimoAcesso;
    /**
     * Starts true, so a new instance counts as valid until setValida(false) is called.
     */
    private boolean valida = true;
    private boolean webalarmeHabilitado = true;
    private SigmaWebAlarme swa;
    /**
     * Stays 0 until setInicializacaoThreadAtual is called.
     */
    private long inicializacaoThreadAtual;

    /**
     * 
     * @param swa 
     */
    public DadosTransmissao(SigmaWebAlarme swa) {
        this.ultimoAcesso = System.currentTimeMillis();
        this.swa = swa;
    }

    /**
     * 
     * @return valida
     */
    public boolean isValida() {
        return valida;
    }

    /**
     * define o valor da variavel valida
     * @param valida
     */
    public void setValida(boolean valida) {
        this.valida = valida;
    }

    /**
     * 
     * @return ultimoAcesso
     */
    public long getUltimoAcesso() {
        return ultimoAcesso;
    }

    /**
     * define o valor da data do ultimo acesso
     * @param ultimoAcesso
     */
    public void setUltimoAcesso(long ultimoAcesso) {
        this.ultimoAcesso = ultimoAcesso;
    }

    /**
     * 
     * @return swa
     */
    public SigmaWebAlarme getSigmaWebAlarme() {
        return swa;
    }

    /**
     * 
     * @return webalarmeHabilitado
     */
    public boolean isWebalarmeHabilitado() {
        return webalarmeHabilitado;
    }

    /**
     * define o sistema do webalarme habilitado ou desabilitado
     * @param webalarmeHabilitado
     */
    public void setWebalarmeHabilitado(boolean webalarmeHabilitado) {
        this.webalarmeHabilitado = webalarmeHabilitado;
    }

    /**
     * 
     * @return inicializacaoThreadAtual
     */
    public long getInicializacaoThreadAtual() {
        return inicializacaoThreadAtual;
    }

    /**
     * define o momento de inicialização da thread atual
     * @param inicializacaoThreadAtual
     */
    public void setInicializacaoThreadAtual(long inicializacaoThreadAtual) {
        this.inicializacaoThreadAtual = inicializacaoThreadAtual;
    }

}

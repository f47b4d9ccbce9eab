/*
 * Plain mutable holder for a snapshot of client status: a synchronization interval, several
 * timestamps (last sync, last startup, last server response, keep-alive failure, current time) and
 * a connection flag. AtualizaInfoSistema fetches one from ConfiguracaoFacade each second and hands
 * it to the interface. The class has no checks or locking, so an instance shared between threads
 * needs outside coordination.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import java.util.Date;

public class InfoSistema {
    /**
     * Boxed, so it stays null until set, unlike statusConexao, which reads false on a new
     * instance.
     */
    private Integer intervaloSincronizacao;
    /**
     * Getters and setters pass Date references straight through, so changing a returned Date
     * changes the value held here.
     */
    private Date dataUltimaSincronizacao;
    private Date dataUltimaInicializacao;
    private Date dataUltimaRespostaServidor;
    private Date dataFalhaKeepAlive;
    private boolean statusConexao;
    private Date dataAtual;

    public Integer getIntervaloSincronizacao() {
        return intervaloSincronizacao;
    }

    public void setIntervaloSincronizacao(Integer intervaloSincronizacao) {
        this.intervaloSincronizacao = intervaloSincronizacao;
    }

    public Date getDataUltimaSincronizacao() {
        return dataUltimaSincronizacao;
    }

    public void setDataUltimaSincronizacao(Date dataUltimaSincronizacao) {
        this.dataUltimaSincronizacao = dataUltimaSincronizacao;
    }

    public Date getDataUltimaInicializacao() {
        return dataUltimaInicializacao;
    }

    public void setDataUltimaInicializacao(Date dataUltimaInicializacao) {
        this.dataUltimaInicializacao = dataUltimaInicializacao;
    }

    public Date getDataUltimaRespostaServidor() {
        return dataUltimaRespostaServidor;
    }

    public void setDataUltimaRespostaServidor(Date dataUltimaRespostaServidor) {
        this.dataUltimaRespostaServidor = dataUltimaRespostaServidor;
    }

    public Date getDataFalhaKeepAlive() {
        return dataFalhaKeepAlive;
    }

    public void setDataFalhaKeepAlive(Date dataFalhaKeepAlive) {
        this.dataFalhaKeepAlive = dataFalhaKeepAlive;
    }

    public boolean isStatusConexao() {
        return statusConexao;
    }

    public void setStatusConexao(boolean statusConexao) {
        this.statusConexao = statusConexao;
    }

    public Date getDataAtual() {
        return dataAtual;
    }

    public void setDataAtual(Date dataAtual) {
        this.dataAtual = dataAtual;
    }
}

/*
 * Holds the WebAlarme client settings: the sync interval, the server address and port, the last
 * sync time, and one flag per kind of data to send (central name fields, phones, event log, users,
 * contacts, time tables, zones, service orders). It only stores values and does no checks.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import java.util.Date;

/**
 * 
 * Configuracao
 * 
 * Modelo Configuracao
 * 
 * Armazena as configurações escolhidas para WebAlarme Cliente
 */
public class Configuracao {

    /**
     * A boxed Long that is null until set, so unboxing it without a prior set throws
     * NullPointerException.
     */
    private Long intervaloSincronizacao;
    /**
     * All the boolean flags start false, so a new instance has every send option off until its
     * setter is called.
     */
    private boolean enviarCentralRazaoSocial;
    private boolean enviarCentralFantasia;
    private boolean enviarCentralResponsavel;
    private boolean enviarCentralEndereco;
    private boolean enviarCentralTelefone01;
    private boolean enviarCentralTelefone02;
    private boolean enviarEventoLog;
    private boolean enviarUsuario;
    private boolean enviarContato;
    private boolean enviarTabelaHorario;
    private boolean enviarZona;
    private boolean enviarOrdemServico;
    /**
     * The Date object itself is stored and returned, so changing it after set or get also changes
     * the value held here.
     */
    private Date dataUltimaSincronizacao;
    /**
     * Null until set, like porta.
     */
    private String enderecoServidor;
    /**
     * A boxed Integer, so callers must handle null before unboxing.
     */
    private Integer porta;

    /**
     * 
     * @return intervaloSincronizacao
     */
    public Long getIntervaloSincronizacao() {
        return intervaloSincronizacao;
    }

    /**
     * define o valor da variavel intervaloSincronizacao
     * @param intervaloSincronizacao
     */
    public void setIntervaloSincronizacao(Long intervaloSincronizacao) {
        this.intervaloSincronizacao = intervaloSincronizacao;
    }

    /**
     * 
     * @return enviarCentralTelefone01
     */
    public boolean isEnviarCentralTelefone01() {
        return enviarCentralTelefone01;
    }

    /**
     * define o valor da variavel enviarCentralTelefone01
     * @param enviarCentralTelefone01
     */
    public void setEnviarCentralTelefone01(boolean enviarCentralTelefone01) {
        this.enviarCentralTelefone01 = enviarCentralTelefone01;
    }

    /**
     * 
     * @return enviarCentralTelefone02
     */
    public boolean isEnviarCentralTelefone02() {
        return enviarCentralTelefone02;
    }

    /**
     * define o valor da variavel enviarCentralTelefone02
     * @param enviarCentralTelefone02
     */
    public void setEnviarCentralTelefone02(boolean enviarCentralTelefone02) {
        this.enviarCentralTelefone02 = enviarCentralTelefone02;
    }

    /**
     * 
     * @return enviarEventoLog
     */
    public boolean isEnviarEventoLog() {
        return enviarEventoLog;
    }

    /**
     * define o valor da variavel enviarEventoLog
     * @param enviarEventoLog
     */
    public void setEnviarEventoLog(boolean enviarEventoLog) {
        this.enviarEventoLog = enviarEventoLog;
    }

    /**
     * 
     * @return enviarUsuario
     */
    public boolean isEnviarUsuario() {
        return enviarUsuario;
    }

    /**
     * define o valor da variavel enviarUsuario
     * @param enviarUsuario
     */
    public void setEnviarUsuario(boolean enviarUsuario) {
        this.enviarUsuario = enviarUsuario;
    }

    /**
     * 
     * @return enviarContato
     */
    public boolean isEnviarContato() {
        return enviarContato;
    }

    /**
     * define o valor da variavel enviarContato
     * @param enviarContato
     */
    public void setEnviarContato(boolean enviarContato) {
        this.enviarContato = enviarContato;
    }

    /**
     * 
     * @return enviarTabelaHorario
     */
    public boolean isEnviarTabelaHorario() {
        return enviarTabelaHorario;
    }

    /**
     * define o valor da variavel enviarTabelaHorario
     * @param enviarTabelaHorario
     */
    public void setEnviarTabelaHorario(boolean enviarTabelaHorario) {
        this.enviarTabelaHorario = enviarTabelaHorario;
    }

    /**
     * 
     * @return enviarCentralRazaoSocial
     */
    public boolean isEnviarCentralRazaoSocial() {
        return enviarCentralRazaoSocial;
    }
    
    /**
     * define o valor da variavel enviarCentralRazaoSocial
     * @param enviarCentralRazaoSocial
     */
    public void setEnviarCentralRazaoSocial(boolean enviarCentralRazaoSocial) {
        this.enviarCentralRazaoSocial = enviarCentralRazaoSocial;
    }

    /**
     * 
     * @return enviarCentralFantasia
     */
    public boolean isEnviarCentralFantasia() {
        return enviarCentralFantasia;
    }

    /**
     * define o valor da variavel enviarCentralFantasia
     * @param enviarCentralFantasia
     */
    public void setEnviarCentralFantasia(boolean enviarCentralFantasia) {
        this.enviarCentralFantasia = enviarCentralFantasia;
    }

    /**
     * 
     * @return enviarCentralResponsavel
     */
    public boolean isEnviarCentralResponsavel() {
        return enviarCentralResponsavel;
    }

    /**
     * define o valor da variavel enviarCentralResponsavel
     * @param enviarCentralResponsavel
     */
    public void setEnviarCentralResponsavel(boolean enviarCentralResponsavel) {
        this.enviarCentralResponsavel = enviarCentralResponsavel;
    }

    /**
     * 
     * @return enviarCentralEndereco
     */
    public boolean isEnviarCentralEndereco() {
        return enviarCentralEndereco;
    }

    /**
     * define o valor da variavel enviarCentralEndereco
     * @param enviarCentralEndereco
     */
    public void setEnviarCentralEndereco(boolean enviarCentralEndereco) {
        this.enviarCentralEndereco = enviarCentralEndereco;
    }

    /**
     * 
     * @return dataUltimaSincronizacao
     */
    public Date getDataUltimaSincronizacao() {
        return dataUltimaSincronizacao;
    }

    /**
     * define o valor da a data da última sincronização
     * @param dataUltimaSincronizacao
     */
    public void setDataUltimaSincronizacao(Date dataUltimaSincronizacao) {
        this.dataUltimaSincronizacao = dataUltimaSincronizacao;
    }

    /**
     * 
     * @return enviarZona
     */
    public boolean isEnviarZona() {
        return enviarZona;
    }

    /**
     * define o valor da variavel enviarZona
     * @param enviarZona
     */
    public void setEnviarZona(boolean enviarZona) {
        this.enviarZona = enviarZona;
    }

    /**
     * 
     * @return enviarOrdemServico
     */
    public boolean isEnviarOrdemServico() {
        return enviarOrdemServico;
    }

    /**
     * define o valor da variavel enviarOrdemServico
     * @param enviarOrdemServico
     */
    public void setEnviarOrdemServico(boolean enviarOrdemServico) {
        this.enviarOrdemServico = enviarOrdemServico;
    }

    /**
     * 
     * @return enderecoServidor
     */
    public String getEnderecoServidor() {
        return enderecoServidor;
    }

    /**
     * define o valor da variavel enderecoServidor
     * @param enderecoServidor
     */
    public void setEnderecoServidor(String enderecoServidor) {
        this.enderecoServidor = enderecoServidor;
    }

    /**
     * 
     * @return porta
     */
    public Integer getPorta() {
        return porta;
    }

    /**
     * define o valor da variavel porta
     * @param porta
     */
    public void setPorta(Integer porta) {
        this.porta = porta;
    }

}

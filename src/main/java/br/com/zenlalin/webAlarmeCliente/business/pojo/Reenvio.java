/*
 * Describes one send request: a target Empresa and Central, or flags that widen it to all
 * companies or all centrals, one boolean per kind of data to include, a date window and a
 * cargaInicial flag. It only stores values, and the code that reads it decides how the flags and
 * dates combine. A new instance has every flag false and every reference null.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import java.util.Date;

public class Reenvio {
    private Empresa empresa;
    private Central central;
    /**
     * The class does not clear empresa or central when either wide flag is set, so a specific
     * target and a wide flag can both be stored at once.
     */
    private boolean enviarTodasEmpresas;
    private boolean enviarTodasCentrais;
    /**
     * One selector per kind of data; each is independent, so any combination, including none, can
     * be stored.
     */
    private boolean enviarEvento;
    private boolean enviarUsuario;
    private boolean enviarContato;
    private boolean enviarTabelaHorario;
    private boolean enviarZona;
    private boolean enviarOrdemServico;
    /**
     * Both ends of the window start null and the setters accept any value, so a caller that needs
     * dataInicial not after dataFinal must ensure it itself.
     */
    private Date dataInicial;
    private Date dataFinal;
    private boolean cargaInicial;

    /**
     * Sets all nine boolean fields to false explicitly, the same as the Java default, so a fresh
     * Reenvio carries no selection.
     */
    public Reenvio() {
        setEnviarTodasEmpresas(false);
        setEnviarTodasCentrais(false);
        setEnviarEvento(false);
        setEnviarUsuario(false);
        setEnviarContato(false);
        setEnviarTabelaHorario(false);
        setEnviarZona(false);
        setEnviarOrdemServico(false);
        setCargaInicial(false);
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public Central getCentral() {
        return central;
    }

    public void setCentral(Central central) {
        this.central = central;
    }

    public boolean isEnviarTodasEmpresas() {
        return enviarTodasEmpresas;
    }

    public void setEnviarTodasEmpresas(boolean enviarTodasEmpresas) {
        this.enviarTodasEmpresas = enviarTodasEmpresas;
    }

    public boolean isEnviarTodasCentrais() {
        return enviarTodasCentrais;
    }

    public void setEnviarTodasCentrais(boolean enviarTodasCentrais) {
        this.enviarTodasCentrais = enviarTodasCentrais;
    }

    public boolean isEnviarEvento() {
        return enviarEvento;
    }

    public void setEnviarEvento(boolean enviarEvento) {
        this.enviarEvento = enviarEvento;
    }

    public boolean isEnviarUsuario() {
        return enviarUsuario;
    }

    public void setEnviarUsuario(boolean enviarUsuario) {
        this.enviarUsuario = enviarUsuario;
    }

    public boolean isEnviarContato() {
        return enviarContato;
    }

    public void setEnviarContato(boolean enviarContato) {
        this.enviarContato = enviarContato;
    }

    public boolean isEnviarTabelaHorario() {
        return enviarTabelaHorario;
    }

    public void setEnviarTabelaHorario(boolean enviarTabelaHorario) {
        this.enviarTabelaHorario = enviarTabelaHorario;
    }

    public boolean isEnviarZona() {
        return enviarZona;
    }

    public void setEnviarZona(boolean enviarZona) {
        this.enviarZona = enviarZona;
    }

    public boolean isEnviarOrdemServico() {
        return enviarOrdemServico;
    }

    public void setEnviarOrdemServico(boolean enviarOrdemServico) {
        this.enviarOrdemServico = enviarOrdemServico;
    }

    public Date getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    public boolean isCargaInicial() {
        return cargaInicial;
    }

    public void setCargaInicial(boolean cargaInicial) {
        this.cargaInicial = cargaInicial;
    }
}

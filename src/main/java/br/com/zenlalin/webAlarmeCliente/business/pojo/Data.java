/*
 * A Date that also carries a display format code and a priority code. toString picks a localized
 * pattern by formato and, for priorities 1 to 5, wraps the formatted text in an HTML font color,
 * for example so it can be shown as a colored label.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.util.I18NUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * Modelo de Data
 *
 * possui como atributos a prioridade e o formato
 *
 */
public class Data extends Date {

    private int prioridade;
    private int formato;

    /**
     * 
     * @param data
     * @param prioridade
     * @param formato
     */
    public Data(Date data, int prioridade, int formato) {
        // Copies the instant rather than the reference, so later changes to the argument do not
        // affect this object; a null argument throws NullPointerException.
        this.setTime(data.getTime());
        setPrioridade(prioridade);
        setFormato(formato);
    }

    /**
     * The implicit Date() call sets the current time; formato stays 0, so toString uses the
     * default pattern.
     */
    public Data() {
        setPrioridade(0);
    }

    @Override
    public String toString() {
        String formatoVisualizacao = null;
        // Codes 1 to 6 each pick a pattern; 0 and any other code fall back to DATE_TIME_FORMAT,
        // the same pattern as code 4.
        switch (getFormato()) {
            case 1:
                formatoVisualizacao = I18NUtils.getString(I18N_A_M.DATE_FORMAT);
                break;
            case 2:
                formatoVisualizacao = I18NUtils.getString(I18N_A_M.DATE_TIME_FORMAT_YY);
                break;
            case 3:
                formatoVisualizacao = I18NUtils.getString(I18N_N_Z.TIME_FORMAT);
                break;
            case 4:
                formatoVisualizacao = I18NUtils.getString(I18N_A_M.DATE_TIME_FORMAT);
                break;
            case 5:
                formatoVisualizacao = I18NUtils.getString(I18N_A_M.DATE_TIME_FORMAT_YY_WITHOUT_SECONDS);
                break;
            case 6:
                formatoVisualizacao = I18NUtils.getString(I18N_A_M.DATE_FORMAT_DAY_MONTH);
                break;
            default:
                formatoVisualizacao = I18NUtils.getString(I18N_A_M.DATE_TIME_FORMAT);
                break;
        }
        // A new SimpleDateFormat is built on each call with the default locale and time zone.
        SimpleDateFormat dtfGeral = new SimpleDateFormat(formatoVisualizacao);
        String retorno = dtfGeral.format(this);

        // Priority 2 gives "<html><font color=red>...</font></html>"; 0, the default, or any code
        // outside 1 to 5 returns plain text.
        switch (getPrioridade()) {
            case 1:
                retorno = "<html><font color=black>" + retorno + "</font></html>";
                break;
            case 2:
                retorno = "<html><font color=red>" + retorno + "</font></html>";
                break;
            case 3:
                retorno = "<html><font color=green>" + retorno + "</font></html>";
                break;
            case 4:
                retorno = "<html><font color=#FF9900>" + retorno + "</font></html>";
                break;
            case 5:
                retorno = "<html><font color=blue>" + retorno + "</font></html>";
                break;
            default:
                break;
        }
        return retorno;
    }

    /**
     * 
     * @return prioridade
     */
    public int getPrioridade() {
        return prioridade;
    }

    /**
     * define o valor da prioridade
     * @param prioridade
     */
    public void setPrioridade(int prioridade) {
        this.prioridade = prioridade;
    }

    /**
     * 
     * @return formato
     */
    public int getFormato() {
        return formato;
    }

    /**
     * define o fomato
     * @param formato
     */
    public void setFormato(int formato) {
        this.formato = formato;
    }

}

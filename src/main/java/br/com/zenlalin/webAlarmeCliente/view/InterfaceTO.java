package br.com.zenlalin.webAlarmeCliente.view;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.business.pojo.InfoSistema;
import br.com.zenlalin.webAlarmeCliente.business.thread.ControlePrimeiroEnvio;
import br.com.zenlalin.webAlarmeCliente.util.Util;

import javax.swing.JOptionPane;

/**
 * Links the processing code to the SigmaWebAlarme window. It pushes formatted status values to the
 * window and shows the dialogs that end the application.
 */
public class InterfaceTO {
	
	private SigmaWebAlarme sw;
	private ControlePrimeiroEnvio controlePrimeiroEnvio;
	
	/**
	 * Construtor da classe
	 * 
	 * @param SigmaWebAlarme sw
	 */
	public InterfaceTO(SigmaWebAlarme sw){
		// setSw is private, so the window is fixed when the object is built.
		this.setSw(sw);
	}
	
	/**
	 * Coloca na tela os dados atualizados do sistema
	 * @param InfoSistema info
	 */
	public void setInfoSistema(InfoSistema info){
		
		// A null date is shown as " - " because formatarData cannot format null.
		if (info.getDataUltimaSincronizacao() != null){
			getSw().setDataUltimaSincronizacao(Util.formatarData(info.getDataUltimaSincronizacao()));
		} else {
			getSw().setDataUltimaSincronizacao(" - ");
		}		
		if (info.getDataUltimaInicializacao() != null){
			getSw().setDataUltimaInicializacao(Util.formatarData(info.getDataUltimaInicializacao()));
		} else {
			getSw().setDataUltimaInicializacao(" - ");
		}		
		if (info.getDataUltimaRespostaServidor() != null){
			getSw().setDataUltimaRespostaServidor(Util.formatarData(info.getDataUltimaRespostaServidor()));
		} else {
			getSw().setDataUltimaRespostaServidor(" - ");
		}		
		if (info.getDataFalhaKeepAlive() != null){
			getSw().setDataFalhaKeepAlive(Util.formatarData(info.getDataFalhaKeepAlive()));
		} else {
			getSw().setDataFalhaKeepAlive(" - ");
		}	
		
		if (info.getDataUltimaSincronizacao() != null){
			// The next send is the last synchronization plus the interval in minutes. For example,
			// last sync 10:00 with interval 30 gives 10:30. With no last sync, " - " is shown
			// whatever the interval.
			getSw().setProximoEnvio(Util.formatarData(Util.adicionarMinutos(info.getDataUltimaSincronizacao(), info.getIntervaloSincronizacao())));
		} else {
			getSw().setProximoEnvio(" - ");
		}
		
		// The current date has no " - " fallback, so getDataAtual must not be null.
		getSw().setHoraAtual(Util.formatarData(info.getDataAtual()));
		
		atualizarStatusConexao(info);
	}
	
	public void setLog(String log){
		getSw().setLog(log);
	}
	
	
	/**
	 * Atualiza o status da conexao
	 * 
	 * @param InfoSistema info
	 */
	public void atualizarStatusConexao(InfoSistema info){
		if (info.isStatusConexao()){
			// The label text is HTML so that it shows green when connected and red when not.
			getSw().setStatusConexao("<html><font color='#00BB00'>" + I18NUtils.getString(I18N_A_M.CONNECTED_UPPER) + "</font></html>");
		} else {
			getSw().setStatusConexao("<html><font color='#FF0000'>" + I18NUtils.getString(I18N_A_M.DISCONNECTED_UPPER) + "</font></html>");
		}
	}

	
	/**
	 * Mostra a tela de carga inicial
	 */
	public void mostrarTelaCargaInicial(){
		getSw().mostrarTelaCargaInicial();
	}
	
	
	/**
	 * Retorna sw
	 * 
	 * @return SigmaWebAlarme sw
	 */
	public SigmaWebAlarme getSw() {
		return sw;
	}
	
	
	/**
	 * Seta sw
	 * 
	 * @param SigmaWebAlarme sw
	 */
	private void setSw(SigmaWebAlarme sw) {
		this.sw = sw;
	}
	
	
	/**
	 * Finalizar aplicacao e gravar no log
	 */
	public void finalizarSistema(){
		// showMessageDialog blocks until the user closes it, so the application exits only after
		// the error has been seen.
		JOptionPane.showMessageDialog(sw, I18NUtils.getString(I18N_A_M.INCONSISTENCY_DETECTED_DATA_BEING_TRANSMITTED_MESSAGE),
				I18NUtils.getString(I18N_A_M.ERROR_TRANSMITTING_DATA), JOptionPane.ERROR_MESSAGE);
		Util.finalizarAplicacao();
	}
	
	/**
	 * Inicia o processamento da WebAlarmeCliente
	 */
	public void iniciarProcessamento(){
		// setControlePrimeiroEnvio must have been called first, because the field starts as null.
		this.controlePrimeiroEnvio.liberar();
	}

	/**
	 * Retorna controlePrimeiroEnvio
	 * 
	 * @return ControlePrimeiroEnvio controlePrimeiroEnvio
	 */
	public ControlePrimeiroEnvio getControlePrimeiroEnvio() {
		return controlePrimeiroEnvio;
	}

	/**
	 * Seta controlePrimeiroEnvio
	 * 
	 * @param ControlePrimeiroEnvio controlePrimeiroEnvio
	 */
	public void setControlePrimeiroEnvio(ControlePrimeiroEnvio controlePrimeiroEnvio) {
		this.controlePrimeiroEnvio = controlePrimeiroEnvio;
	}
	
	/**
	 * Reabilita o menu de reenvio na interface de aplicacao
	 */
	public void habilitarMenuReenvio(){
		getSw().habilitarMenuReenvio();
	}

	/**
	 * Finalizar aplicacao com falha na autenticacao
	 */
	public void falhaNaAutenticacao() {
		// The dialog blocks until dismissed. The application then exits with status 0.
		JOptionPane.showMessageDialog(sw, I18NUtils.getString(I18N_N_Z.SERVER_AUTHENTICATION_FAILURE_MESSAGE),
				I18NUtils.getString(I18N_A_M.AUTHENTICATION_FAILURE), JOptionPane.ERROR_MESSAGE);
		Util.finalizarAplicacao();
	}
}

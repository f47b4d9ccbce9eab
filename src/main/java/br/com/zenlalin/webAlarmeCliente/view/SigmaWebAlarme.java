/*
 * Runs the main window of the alarm web-sync client. The constructor checks that the module and
 * database versions match and that use is authorized, then inicializacao builds one
 * DadosTransmissao and one ControlePrimeiroEnvio and shares them among the Monitor, Transmissor
 * and AtualizaInfoSistema threads and an InterfaceTO created around this frame. Five dialogs
 * belong to the frame: settings, About, resend, first load and a wait panel. Settings load and
 * save a Configuracao through ConfiguracaoDelegate, while resend and first load build a Reenvio
 * that a SwingWorker passes to ReenvioDelegate. The frame exposes public setters for its status
 * labels, setLog for the log area, mostrarTelaCargaInicial and the resend-menu switches, and every
 * close request goes through a yes/no prompt before the application ends.
 */
package br.com.zenlalin.webAlarmeCliente.view;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.sigmaConfig.business.SuiteVersion;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.business.delegate.CentralDelegate;
import br.com.zenlalin.webAlarmeCliente.business.delegate.ConfiguracaoDelegate;
import br.com.zenlalin.webAlarmeCliente.business.delegate.ConfiguracaoGeralDelegate;
import br.com.zenlalin.webAlarmeCliente.business.delegate.EmpresaDelegate;
import br.com.zenlalin.webAlarmeCliente.business.delegate.InicializacaoDelegate;
import br.com.zenlalin.webAlarmeCliente.business.delegate.ReenvioDelegate;
import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Cliente;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Configuracao;
import br.com.zenlalin.webAlarmeCliente.business.pojo.DadosTransmissao;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Reenvio;
import br.com.zenlalin.webAlarmeCliente.business.pojo.StatusWebalarme;
import br.com.zenlalin.webAlarmeCliente.business.thread.AtualizaInfoSistema;
import br.com.zenlalin.webAlarmeCliente.business.thread.ControlePrimeiroEnvio;
import br.com.zenlalin.webAlarmeCliente.business.thread.Monitor;
import br.com.zenlalin.webAlarmeCliente.business.thread.Transmissor;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;
import br.com.zenlalin.webAlarmeCliente.util.Util;

import java.awt.EventQueue;
import java.awt.Point;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import org.apache.log4j.Logger;

public class SigmaWebAlarme extends javax.swing.JFrame {

    /**
     * The logger is fetched with LogUtils.class as its category rather than this class, so entries
     * from this frame are filed under that category and follow its configuration.
     * LogUtils.initLogger is called at the top of the constructor, before the first message is
     * written through this field.
     */
    Logger logger = Logger.getLogger(LogUtils.class);
    /**
     * Mask text for the synchronization interval field. In a MaskFormatter each '#' accepts one
     * digit, so the field holds at most four digits, from 0 to 9999, next to the minutes label.
     * Field initializers run before the constructor body, so this value is already set when
     * initComponents passes it to Util.createMaskFormatter.
     */
    private String frmNumero4 = "####";
    /**
     * Created and started in inicializacao. It stays null if startup never reaches that step, for
     * example when the configuration lookup fails first. That is why formWindowClosing tests it
     * for null before asking whether it is authenticated.
     */
    private Transmissor transmissor;
    /**
     * Filled from InicializacaoDelegate in the constructor just before inicializacao runs.
     * inicializacao reads its id to build the Transmissor, so setCliente must be called first or
     * that call throws a NullPointerException.
     */
    private Cliente cliente;
    /**
     * Built in inicializacao with this frame as its argument. It is then passed to the Transmissor
     * and AtualizaInfoSistema threads and used by the first-load worker's done step, which calls
     * iniciarProcessamento on it.
     */
    private InterfaceTO iface;
    /**
     * Package-visible and created once in inicializacao with this frame as its argument. The same
     * instance goes to the Monitor thread and to the Transmissor, so both work on one shared
     * object.
     */
    DadosTransmissao dadosTransmissao;
    /**
     * Target of every setLog call. It is null until inicializacao assigns it, so a setLog call
     * made earlier, or on a path where inicializacao did not get that far, throws a
     * NullPointerException.
     */
    private TOUpdateInterface logManager;

    /**
     * The order matters here. The logger is set up first, the components are built before the icon
     * is applied, and only then are the version and the authorization checked. A version mismatch
     * shows an error dialog and ends the process with exit status 1. The authorization check
     * returns a message: an empty message lets startup continue with the client, the worker
     * threads and a welcome log line. Any other message is shown to the user and the application
     * is finished.
     */
    public SigmaWebAlarme() {
        LogUtils.initLogger();
        logger.info("Inicializando Sigma WebAlarme " + SuiteVersion.getSuiteVersion() + "...");
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("images/icone_webalarme.png")).getImage());

        try {

            if (!SuiteVersion.isModuleVersionCompatibleWithDatabaseVersion()) {
                JOptionPane.showMessageDialog(null,
                        I18NUtils.getString(I18N_N_Z.SIGMA_VERSION_DIFFERENT_DATABASE_VERSION,
                        new Object[]{SuiteVersion.getSuiteVersion(), SuiteVersion.getDatabaseVersion()}),
                        I18NUtils.getString(I18N_A_M.ERROR), JOptionPane.ERROR_MESSAGE);

                System.exit(1);
            }

            InicializacaoDelegate iniDelegate = new InicializacaoDelegate();
            String erro = iniDelegate.autorizadoUsoWebAlarme();

            // If autorizadoUsoWebAlarme returned null, isEmpty would throw. That exception lands
            // in the catch below, where it is only logged.
            if (erro.isEmpty()) {
                setCliente(iniDelegate.getCliente());
                inicializacao();
                // setLog is reached only after inicializacao, because that method assigns
                // logManager. On the refused path this line never runs, so nothing is written to
                // the log area.
                setLog(I18NUtils.getString(I18N_N_Z.WELCOME_WEBALARM));
            } else {
                JOptionPane.showMessageDialog(this, erro,
                        I18NUtils.getString(I18N_N_Z.UNABLE_INITIALIZE_SYSTEM), JOptionPane.ERROR_MESSAGE);
                Util.finalizarAplicacao();
            }


        } catch (Exception e) {
            // Exceptions are logged and swallowed here. A failure anywhere in these checks still
            // leaves a constructed frame, and main goes on to make it visible even if the threads
            // were never started.
            logger.error("SigmaWebAlarme.constructor: " + LogUtils.getExceptionMessage(e));
        }


    }

    /**
     * Builds every Swing component and all five dialogs in one pass, lays them out with
     * GroupLayout and ends with pack. Visible texts come from I18NUtils, so captions follow its
     * current locale, and the date choosers also take I18NUtils.getLocale and its date format. The
     * listeners registered here only forward to the private ActionPerformed handlers below, so
     * behaviour changes belong in those handlers rather than in this layout code.
     */
    @SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each dialog is created with this frame as its owner. The handlers later position the
        // dialogs from the frame's location before showing them.
        jdConfiguracoes = new javax.swing.JDialog(this);
        jPanel3 = new javax.swing.JPanel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jcbConfigEnviarUsuario = new javax.swing.JCheckBox();
        jcbConfigEnviarContato = new javax.swing.JCheckBox();
        jcbConfigEnviarTabelaHorario = new javax.swing.JCheckBox();
        jcbConfigEnviarTelefone01 = new javax.swing.JCheckBox();
        jcbConfigEnviarTelefone02 = new javax.swing.JCheckBox();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jcbConfigEnviarRazaoSocial = new javax.swing.JCheckBox();
        jcbConfigEnviarFantasia = new javax.swing.JCheckBox();
        jcbConfigEnviarResponsavel = new javax.swing.JCheckBox();
        jcbConfigEnviarEndereco = new javax.swing.JCheckBox();
        jcbConfigEnviarLogEvento = new javax.swing.JCheckBox();
        // The formatted field gets the four-digit mask built from frmNumero4. Unfilled mask
        // positions hold the formatter's placeholder character, a space by default, which is why
        // the save handler trims the text before parsing it.
        jtfIntervaloSincronizacao = new javax.swing.JFormattedTextField(Util.createMaskFormatter(frmNumero4));
        jcbConfigEnviarZona = new javax.swing.JCheckBox();
        jcbConfigEnviarOrdemServico = new javax.swing.JCheckBox();
        jbConfiguracoesSalvar = new javax.swing.JButton();
        jbConfiguracoesCancelar = new javax.swing.JButton();
        jdSobre = new javax.swing.JDialog(this);
        jlLogoSigma = new javax.swing.JLabel();
        jlLogoZenlalin = new javax.swing.JLabel();
        jPanel19 = new javax.swing.JPanel();
        jLabel80 = new javax.swing.JLabel();
        jLabel97 = new javax.swing.JLabel();
        jlSigmaDesktopVersao = new javax.swing.JLabel();
        jLabel93 = new javax.swing.JLabel();
        jbSobreFechar = new javax.swing.JButton();
        jdReenvio = new javax.swing.JDialog(this);
        jbReenvioIniciar = new javax.swing.JButton();
        jbReenvioCancelar = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        jcbReenvioEmpresa = new javax.swing.JComboBox();
        jLabel14 = new javax.swing.JLabel();
        jcbReenvioCentral = new javax.swing.JComboBox();
        jcbReenvioTodasEmpresas = new javax.swing.JCheckBox();
        jcbReenvioTodasCentrais = new javax.swing.JCheckBox();
        jcbReenvioUsuario = new javax.swing.JCheckBox();
        jcbReenvioEvento = new javax.swing.JCheckBox();
        jcbReenvioContato = new javax.swing.JCheckBox();
        jcbReenvioTabelaHorario = new javax.swing.JCheckBox();
        jLabel15 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jdcReenvioDataInicial = new com.toedter.calendar.JDateChooser();
        jLabel16 = new javax.swing.JLabel();
        jdcReenvioDataFinal = new com.toedter.calendar.JDateChooser();
        jLabel17 = new javax.swing.JLabel();
        jlReenvioMensagemAtencao = new javax.swing.JLabel();
        jcbReenvioZona = new javax.swing.JCheckBox();
        jcbReenvioOrdemServico = new javax.swing.JCheckBox();
        jdCargaInicial = new javax.swing.JDialog(this);
        jPanel6 = new javax.swing.JPanel();
        jdcCargaInicialData = new com.toedter.calendar.JDateChooser();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jbCargaInicialIniciar = new javax.swing.JButton();
        jdAguarde = new javax.swing.JDialog(this);
        jLabel152 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jlDataUltimaSincronizacao = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jlDataUltimaInicializacao = new javax.swing.JLabel();
        jlIntervaloSincronizacao = new javax.swing.JLabel();
        jlProximoEnvio = new javax.swing.JLabel();
        jlUltimaRespostaServidor = new javax.swing.JLabel();
        jlDataUltimaRespostaServidor = new javax.swing.JLabel();
        jlFalhaKeepAlive = new javax.swing.JLabel();
        jlDataFalhaKeepAlive = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jlStatusConexao = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jlHoraAtual = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtaLog = new javax.swing.JTextArea();
        jMenuBar = new javax.swing.JMenuBar();
        jmSistema = new javax.swing.JMenu();
        jmiSistemaConfiguracao = new javax.swing.JMenuItem();
        jmiSistemaReenvio = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jmiSistemaSair = new javax.swing.JMenuItem();
        jmAjuda = new javax.swing.JMenu();
        jmiAjudaSobre = new javax.swing.JMenuItem();

        // The settings dialog is modal and cannot be resized. While it is shown, the call that
        // opened it blocks until Save or Cancel hides it, and the minimum size keeps all of its
        // checkboxes visible.
        jdConfiguracoes.setTitle(I18NUtils.getString(I18N_N_Z.SIGMA_WEBALARM_SETTINGS));
        jdConfiguracoes.setMinimumSize(new java.awt.Dimension(320, 420));
        jdConfiguracoes.setModal(true);
        jdConfiguracoes.setResizable(false);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                I18NUtils.getString(I18N_N_Z.SETTINGS),
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", 1, 11)));

        // jCheckBox1, jCheckBox2 and jCheckBox3 have no text, start selected and are disabled. The
        // layout puts them beside the company, client and event labels as fixed rows. The save
        // handler never reads them; only the jcbConfig boxes and the interval field are stored.
        jCheckBox1.setFont(new java.awt.Font("Arial", 0, 11));
        jCheckBox1.setSelected(true);
        jCheckBox1.setEnabled(false);

        jCheckBox2.setFont(new java.awt.Font("Arial", 0, 11));
        jCheckBox2.setSelected(true);
        jCheckBox2.setEnabled(false);
        jCheckBox2.setMargin(new java.awt.Insets(2, 2, 2, 0));

        jCheckBox3.setFont(new java.awt.Font("Arial", 0, 11));
        jCheckBox3.setSelected(true);
        jCheckBox3.setEnabled(false);

        jcbConfigEnviarUsuario.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarUsuario.setText(I18NUtils.getString(I18N_N_Z.USER));

        jcbConfigEnviarContato.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarContato.setText(I18NUtils.getString(I18N_A_M.CONTACT));

        jcbConfigEnviarTabelaHorario.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarTabelaHorario.setText(I18NUtils.getString(I18N_N_Z.SCHEDULE));

        jcbConfigEnviarTelefone01.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarTelefone01.setText(I18NUtils.getString(I18N_N_Z.PHONE_01));

        jcbConfigEnviarTelefone02.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarTelefone02.setText(I18NUtils.getString(I18N_N_Z.PHONE_02));

        jLabel8.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel8.setText(I18NUtils.getString(I18N_N_Z.SYNCHRONIZED_DATA_COLON));

        jLabel9.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel9.setText(I18NUtils.getString(I18N_A_M.INTERVAL_BETWEEN_SYNCHRONIZATIONS_COLON));

        jLabel10.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel10.setText(I18NUtils.getString(I18N_A_M.MINUTES_LOWER));

        jLabel3.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel3.setText(I18NUtils.getString(I18N_A_M.COMPANY));

        jLabel4.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel4.setText(I18NUtils.getString(I18N_A_M.CLIENT));

        jLabel6.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel6.setText(I18NUtils.getString(I18N_A_M.EVENT));

        jcbConfigEnviarRazaoSocial.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarRazaoSocial.setText(I18NUtils.getString(I18N_A_M.CLIENT_NAME));

        jcbConfigEnviarFantasia.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarFantasia.setText(I18NUtils.getString(I18N_N_Z.TRADE_NAME));

        jcbConfigEnviarResponsavel.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarResponsavel.setText(I18NUtils.getString(I18N_N_Z.RESPONSIBLE));

        jcbConfigEnviarEndereco.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarEndereco.setText(I18NUtils.getString(I18N_A_M.ADDRESS));

        jcbConfigEnviarLogEvento.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarLogEvento.setText(I18NUtils.getString(I18N_A_M.EVENT_LOG));

        // With COMMIT, the field tries to commit the typed text to its value when focus leaves;
        // text the formatter rejects stays as typed. The save handler reads getText rather than
        // getValue, so it always sees exactly what is on screen.
        jtfIntervaloSincronizacao.setFocusLostBehavior(javax.swing.JFormattedTextField.COMMIT);

        jcbConfigEnviarZona.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarZona.setText(I18NUtils.getString(I18N_N_Z.ZONE));

        jcbConfigEnviarOrdemServico.setFont(new java.awt.Font("Arial", 0, 11));
        jcbConfigEnviarOrdemServico.setText(I18NUtils.getString(I18N_N_Z.SERVICE_ORDER));

        // GroupLayout needs every component placed in both the horizontal and the vertical group.
        // A new checkbox added to this panel must go into both chains below, or layout fails with
        // an IllegalStateException.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jcbConfigEnviarOrdemServico,
                javax.swing.GroupLayout.PREFERRED_SIZE, 153,
                javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jcbConfigEnviarZona,
                javax.swing.GroupLayout.PREFERRED_SIZE, 153,
                javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel9).addGap(2, 2, 2).addComponent(jtfIntervaloSincronizacao).addGap(2, 2, 2).addComponent(jLabel10).addContainerGap()).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jcbConfigEnviarUsuario,
                javax.swing.GroupLayout.PREFERRED_SIZE, 103,
                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jLabel8).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false).addComponent(jCheckBox2,
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(jCheckBox1,
                javax.swing.GroupLayout.Alignment.LEADING)).addGap(0, 0, 0).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLabel3).
                addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel4).
                addGap(18, 18, 18).
                addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(jcbConfigEnviarRazaoSocial).
                addComponent(jcbConfigEnviarResponsavel).addComponent(jcbConfigEnviarTelefone01)).
                addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(jcbConfigEnviarTelefone02,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).
                addComponent(jcbConfigEnviarEndereco).addComponent(jcbConfigEnviarFantasia))).addComponent(jcbConfigEnviarLogEvento))))).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jCheckBox3).addGap(0, 0, 0).addComponent(jLabel6)).addComponent(jcbConfigEnviarContato,
                javax.swing.GroupLayout.PREFERRED_SIZE, 107,
                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jcbConfigEnviarTabelaHorario,
                javax.swing.GroupLayout.PREFERRED_SIZE, 153,
                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(7, 7, 7)))))));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jLabel10).
                addComponent(jLabel9).
                addComponent(jtfIntervaloSincronizacao,
                javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel8).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(jCheckBox1).
                addComponent(jLabel3,
                javax.swing.GroupLayout.PREFERRED_SIZE, 17,
                javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                false).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jLabel4,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jcbConfigEnviarRazaoSocial)).addComponent(jCheckBox2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jcbConfigEnviarResponsavel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jcbConfigEnviarTelefone01)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jcbConfigEnviarFantasia).addGap(23, 23, 23).addComponent(jcbConfigEnviarTelefone02)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jcbConfigEnviarEndereco).addGap(23, 23, 23))).addGap(12, 12, 12).addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).
                addComponent(jCheckBox3).
                addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jLabel6,
                javax.swing.GroupLayout.PREFERRED_SIZE, 19,
                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jcbConfigEnviarLogEvento))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jcbConfigEnviarUsuario).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jcbConfigEnviarContato).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jcbConfigEnviarTabelaHorario).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jcbConfigEnviarZona).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jcbConfigEnviarOrdemServico).addContainerGap(12, Short.MAX_VALUE)));

        jbConfiguracoesSalvar.setFont(new java.awt.Font("Arial", 0, 11));
        jbConfiguracoesSalvar.setText(I18NUtils.getString(I18N_N_Z.SAVE));
        jbConfiguracoesSalvar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbConfiguracoesSalvarActionPerformed(evt);
            }
        });

        jbConfiguracoesCancelar.setFont(new java.awt.Font("Arial", 0, 11));
        jbConfiguracoesCancelar.setText(I18NUtils.getString(I18N_A_M.CANCEL));
        jbConfiguracoesCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbConfiguracoesCancelarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jdConfiguracoesLayout = new javax.swing.GroupLayout(jdConfiguracoes.getContentPane());
        jdConfiguracoes.getContentPane().setLayout(jdConfiguracoesLayout);
        jdConfiguracoesLayout.setHorizontalGroup(
                jdConfiguracoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jdConfiguracoesLayout.createSequentialGroup().
                addContainerGap().
                addGroup(jdConfiguracoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                jdConfiguracoesLayout.createSequentialGroup().addGap(0, 174, Short.MAX_VALUE).
                addComponent(jbConfiguracoesSalvar).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jbConfiguracoesCancelar)).addComponent(jPanel3,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // linkSize gives Save and Cancel the width of the wider of the two. Translated captions of
        // different lengths still produce buttons of equal width.
        jdConfiguracoesLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
                new java.awt.Component[]{jbConfiguracoesCancelar,
            jbConfiguracoesSalvar});

        jdConfiguracoesLayout.setVerticalGroup(
                jdConfiguracoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                jdConfiguracoesLayout.createSequentialGroup().addContainerGap().
                addComponent(jPanel3,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jdConfiguracoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jbConfiguracoesSalvar).
                addComponent(jbConfiguracoesCancelar)).addContainerGap()));

        // Unlike the settings and resend dialogs, About is not made modal. Opening it returns at
        // once and the main frame stays usable.
        jdSobre.setTitle(I18NUtils.getString(I18N_N_Z.SIGMA_WEBALARMEABOUT));
        jdSobre.setMinimumSize(new java.awt.Dimension(419, 190));
        jdSobre.setResizable(false);

        jlLogoSigma.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jlLogoSigma.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/zenlalin/webAlarmeCliente/view/images/SigmaWebAlarme.gif"))); // NOI18N

        jlLogoZenlalin.setFont(new java.awt.Font("Arial", 0, 10));
        jlLogoZenlalin.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/zenlalin/webAlarmeCliente/view/images/zenlalin_mini.png"))); // NOI18N
        jlLogoZenlalin.setText(I18NUtils.getString(I18N_A_M.DESIGN_BY));
        jlLogoZenlalin.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);

        jLabel80.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel80.setText(I18NUtils.getString(I18N_N_Z.MODULE_WEBALARM_HTML));

        jLabel97.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel97.setText(I18NUtils.getString(I18N_N_Z.VERSION_COLON));

        jlSigmaDesktopVersao.setFont(new java.awt.Font("Arial", 0, 11));
        jlSigmaDesktopVersao.setText(I18NUtils.getString(I18N_N_Z.VERSION));

        jLabel93.setFont(new java.awt.Font("Arial", 0, 11));
        // This contact text is a fixed HTML string and does not come from I18NUtils, so it is the
        // same in every locale.
        jLabel93.setText("<html> <strong>Site</strong>: www.vendor.example<br/> <strong>E-mail</strong>: info@vendor.example </html>");

        javax.swing.GroupLayout jPanel19Layout = new javax.swing.GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
                jPanel19Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel19Layout.createSequentialGroup().addContainerGap().addGroup(jPanel19Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLabel93,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jLabel80,
                javax.swing.GroupLayout.PREFERRED_SIZE, 177,
                javax.swing.GroupLayout.PREFERRED_SIZE).addGroup(jPanel19Layout.createSequentialGroup().addComponent(jLabel97,
                javax.swing.GroupLayout.PREFERRED_SIZE, 49,
                javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(jlSigmaDesktopVersao,
                javax.swing.GroupLayout.PREFERRED_SIZE, 118,
                javax.swing.GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        jPanel19Layout.setVerticalGroup(
                jPanel19Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel19Layout.createSequentialGroup().addContainerGap().addComponent(jLabel80,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel19Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jLabel97).addComponent(jlSigmaDesktopVersao)).addGap(18, 18, 18).addComponent(jLabel93,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE)));

        jbSobreFechar.setFont(new java.awt.Font("Arial", 0, 11));
        jbSobreFechar.setText(I18NUtils.getString(I18N_A_M.CLOSE));
        jbSobreFechar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbSobreFecharActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jdSobreLayout = new javax.swing.GroupLayout(jdSobre.getContentPane());
        jdSobre.getContentPane().setLayout(jdSobreLayout);
        jdSobreLayout.setHorizontalGroup(
                jdSobreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jdSobreLayout.createSequentialGroup().addContainerGap().addGroup(jdSobreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jdSobreLayout.createSequentialGroup().addComponent(jlLogoSigma).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 56,
                Short.MAX_VALUE).addComponent(jPanel19,
                javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(jdSobreLayout.createSequentialGroup().addComponent(jlLogoZenlalin).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 180,
                Short.MAX_VALUE).addComponent(jbSobreFechar))).addContainerGap()));
        jdSobreLayout.setVerticalGroup(
                jdSobreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jdSobreLayout.createSequentialGroup().addGroup(jdSobreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jdSobreLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(jlLogoSigma)).addGroup(jdSobreLayout.createSequentialGroup().addContainerGap().addComponent(jPanel19, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 22, Short.MAX_VALUE).addGroup(jdSobreLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jlLogoZenlalin).addComponent(jbSobreFechar)).addContainerGap()));

        // The resend dialog is modal. inicializarTelaReenvio blocks on its setVisible call until
        // the dialog is hidden by Start, cancelled with dispose, or hidden again by the worker's
        // done step.
        jdReenvio.setTitle(I18NUtils.getString(I18N_N_Z.SIGMA_WEBALARME_RESENDING));
        jdReenvio.setMinimumSize(new java.awt.Dimension(330, 355));
        jdReenvio.setModal(true);
        jdReenvio.setResizable(false);

        jbReenvioIniciar.setFont(new java.awt.Font("Arial", 0, 11));
        jbReenvioIniciar.setText(I18NUtils.getString(I18N_N_Z.START_RESENDING));
        jbReenvioIniciar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbReenvioIniciarActionPerformed(evt);
            }
        });

        jbReenvioCancelar.setFont(new java.awt.Font("Arial", 0, 11));
        jbReenvioCancelar.setText(I18NUtils.getString(I18N_A_M.CANCEL));
        jbReenvioCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbReenvioCancelarActionPerformed(evt);
            }
        });

        jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                I18NUtils.getString(I18N_N_Z.SELECTE_ITEMS_TO_BE_SENT),
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", 1, 11)));

        jLabel13.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel13.setText(I18NUtils.getString(I18N_A_M.COMPANY_COLON));

        // Every action on the company combo reloads the client combo through
        // jcbReenvioEmpresaActionPerformed. That includes selections the user makes and, when they
        // fire an action, changes made while the list is filled.
        jcbReenvioEmpresa.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioEmpresa.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbReenvioEmpresaActionPerformed(evt);
            }
        });

        jLabel14.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel14.setText(I18NUtils.getString(I18N_A_M.CLIENT_COLON));

        // The client combo has no listener. Its selected item is read only when a resend is
        // started, and then only if "all clients" is not ticked.
        jcbReenvioCentral.setFont(new java.awt.Font("Arial", 0, 11));

        jcbReenvioTodasEmpresas.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioTodasEmpresas.setText(I18NUtils.getString(I18N_A_M.ALL_FEMALE));
        jcbReenvioTodasEmpresas.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbReenvioTodasEmpresasActionPerformed(evt);
            }
        });

        jcbReenvioTodasCentrais.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioTodasCentrais.setText(I18NUtils.getString(I18N_A_M.ALL_MALE));
        jcbReenvioTodasCentrais.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbReenvioTodasCentraisActionPerformed(evt);
            }
        });

        jcbReenvioUsuario.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioUsuario.setText(I18NUtils.getString(I18N_N_Z.USER));
        jcbReenvioUsuario.setMargin(new java.awt.Insets(2, 0, 2, 0));

        jcbReenvioEvento.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioEvento.setText(I18NUtils.getString(I18N_A_M.EVENT));
        jcbReenvioEvento.setMargin(new java.awt.Insets(2, 0, 2, 0));
        // Only the event checkbox changes the date choosers. Among the other item boxes, only the
        // schedule box has a listener, and its handler is empty.
        jcbReenvioEvento.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbReenvioEventoActionPerformed(evt);
            }
        });

        jcbReenvioContato.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioContato.setText(I18NUtils.getString(I18N_A_M.CONTACT));
        jcbReenvioContato.setMargin(new java.awt.Insets(2, 0, 2, 0));

        jcbReenvioTabelaHorario.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioTabelaHorario.setText(I18NUtils.getString(I18N_N_Z.SCHEDULE_TIME));
        jcbReenvioTabelaHorario.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jcbReenvioTabelaHorario.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbReenvioTabelaHorarioActionPerformed(evt);
            }
        });

        jLabel15.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel15.setText(I18NUtils.getString(I18N_A_M.ADDITIONAL_ITEMS));

        jLabel7.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel7.setText(I18NUtils.getString(I18N_N_Z.RESEND_EVENTS_WITH_RECEIPT_DATE_BETWEEN));

        // Both date choosers start disabled and stay disabled until the event box is ticked.
        // inicializarTelaReenvio sets them back to disabled with no date each time the dialog is
        // opened.
        jdcReenvioDataInicial.setLocale(I18NUtils.getLocale());
        jdcReenvioDataInicial.setDateFormatString(I18NUtils.getString(I18N_A_M.DATE_FORMAT));
        jdcReenvioDataInicial.setEnabled(false);
        jdcReenvioDataInicial.setFont(new java.awt.Font("Arial", 0, 11));

        jLabel16.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel16.setText(I18NUtils.getString(I18N_A_M.FROM_COLON));

        jdcReenvioDataFinal.setLocale(I18NUtils.getLocale());
        jdcReenvioDataFinal.setDateFormatString(I18NUtils.getString(I18N_A_M.DATE_FORMAT));
        jdcReenvioDataFinal.setEnabled(false);
        jdcReenvioDataFinal.setFont(new java.awt.Font("Arial", 0, 11));

        jLabel17.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel17.setText(I18NUtils.getString(I18N_N_Z.UNTIL_COLON));

        jlReenvioMensagemAtencao.setFont(new java.awt.Font("Arial", 0, 11));
        // The attention text is shown under the date pickers. The rule it accompanies, a start no
        // earlier than six months back, is enforced in jbReenvioIniciarActionPerformed.
        jlReenvioMensagemAtencao.setText(I18NUtils.getString(I18N_A_M.HTML_ATTENTION_LEAST_INFORMED_DATE));

        jcbReenvioZona.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioZona.setText(I18NUtils.getString(I18N_N_Z.ZONE));
        jcbReenvioZona.setMargin(new java.awt.Insets(2, 0, 2, 0));

        jcbReenvioOrdemServico.setFont(new java.awt.Font("Arial", 0, 11));
        jcbReenvioOrdemServico.setText(I18NUtils.getString(I18N_N_Z.SERVICE_ORDER));
        jcbReenvioOrdemServico.setMargin(new java.awt.Insets(2, 0, 2, 0));

        javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
                jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel7Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel7Layout.createSequentialGroup().
                addComponent(jcbReenvioZona).
                addGap(18, 18, 18).
                addComponent(jcbReenvioOrdemServico)).
                addGroup(jPanel7Layout.createSequentialGroup().
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(jLabel13).addComponent(jLabel14)).
                addGap(3, 3, 3).
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING,
                false).addComponent(jcbReenvioCentral,
                javax.swing.GroupLayout.PREFERRED_SIZE, 165,
                javax.swing.GroupLayout.PREFERRED_SIZE).
                addComponent(jcbReenvioEmpresa,
                javax.swing.GroupLayout.PREFERRED_SIZE, 165,
                javax.swing.GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(jcbReenvioTodasEmpresas).
                addComponent(jcbReenvioTodasCentrais))).
                addGroup(jPanel7Layout.createSequentialGroup().
                addComponent(jcbReenvioEvento).addGap(10, 10, 10).
                addComponent(jcbReenvioUsuario).addGap(10, 10, 10).
                addComponent(jcbReenvioContato).addGap(10, 10, 10).
                addComponent(jcbReenvioTabelaHorario)).
                addComponent(jLabel15).
                addComponent(jlReenvioMensagemAtencao,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).
                addComponent(jLabel7).
                addGroup(jPanel7Layout.createSequentialGroup().
                addComponent(jLabel16).addGap(2, 2, 2).
                addComponent(jdcReenvioDataInicial,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jLabel17).addGap(2, 2, 2).
                addComponent(jdcReenvioDataFinal,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE))).addContainerGap(
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel7Layout.setVerticalGroup(
                jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel7Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jLabel13).
                addComponent(jcbReenvioEmpresa,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).
                addComponent(jcbReenvioTodasEmpresas)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jLabel14).
                addComponent(jcbReenvioCentral,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).
                addComponent(jcbReenvioTodasCentrais)).addGap(18, 18, 18).
                addComponent(jLabel15).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jcbReenvioContato).
                addComponent(jcbReenvioTabelaHorario).addComponent(jcbReenvioUsuario).addComponent(jcbReenvioEvento)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jcbReenvioZona).addComponent(jcbReenvioOrdemServico)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                18, Short.MAX_VALUE).addComponent(jLabel7).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                false).
                addComponent(jdcReenvioDataInicial,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(jLabel16,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(jLabel17,
                javax.swing.GroupLayout.PREFERRED_SIZE,
                20, javax.swing.GroupLayout.PREFERRED_SIZE)).
                addComponent(jdcReenvioDataFinal,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).
                addComponent(jlReenvioMensagemAtencao,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()));

        javax.swing.GroupLayout jdReenvioLayout = new javax.swing.GroupLayout(jdReenvio.getContentPane());
        jdReenvio.getContentPane().setLayout(jdReenvioLayout);
        jdReenvioLayout.setHorizontalGroup(
                jdReenvioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jdReenvioLayout.createSequentialGroup().
                addContainerGap().
                addGroup(jdReenvioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(jPanel7,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                jdReenvioLayout.createSequentialGroup().
                addComponent(jbReenvioIniciar).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jbReenvioCancelar))).addContainerGap()));
        jdReenvioLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
                new java.awt.Component[]{jbReenvioCancelar,
            jbReenvioIniciar});

        jdReenvioLayout.setVerticalGroup(
                jdReenvioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                jdReenvioLayout.createSequentialGroup().addContainerGap().
                addComponent(jPanel7,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jdReenvioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jbReenvioIniciar).
                addComponent(jbReenvioCancelar)).addContainerGap()));

        // The first-load dialog is modal and undecorated, so it has no title bar or close box. Its
        // only control is the Start button, so it stays on screen until
        // iniciarProcessoCargaInicial accepts a date and hides it.
        jdCargaInicial.setTitle(I18NUtils.getString(I18N_N_Z.SIGMA_WEBALARME_FIRST_LOAD));
        jdCargaInicial.setMinimumSize(new java.awt.Dimension(520, 175));
        jdCargaInicial.setModal(true);
        jdCargaInicial.setUndecorated(true);
        jdCargaInicial.setResizable(false);

        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                I18NUtils.getString(I18N_N_Z.WEBALARM_FIRST_LOAD_PARAMETERS),
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", 1, 11)));

        // This chooser is never disabled or cleared in this file. A date picked on an earlier
        // attempt remains when validation fails and the dialog stays open.
        jdcCargaInicialData.setLocale(I18NUtils.getLocale());
        jdcCargaInicialData.setDateFormatString(I18NUtils.getString(I18N_A_M.DATE_FORMAT));

        jLabel11.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel11.setText(I18NUtils.getString(I18N_N_Z.SEND_EVENTS_FROM_DATE));

        jLabel12.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel12.setText(I18NUtils.getString(I18N_A_M.HTML_ATTENTION_DATE_INFORMED));

        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel6Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel6Layout.createSequentialGroup().
                addComponent(jLabel11).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jdcCargaInicialData,
                javax.swing.GroupLayout.PREFERRED_SIZE, 113,
                javax.swing.GroupLayout.PREFERRED_SIZE)).
                addComponent(jLabel12,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel6Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                false).
                addComponent(jLabel11,
                javax.swing.GroupLayout.Alignment.LEADING,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(jdcCargaInicialData,
                javax.swing.GroupLayout.Alignment.LEADING,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(18, 18, 18).
                addComponent(jLabel12,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).
                addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE)));

        jbCargaInicialIniciar.setFont(new java.awt.Font("Arial", 0, 11));
        jbCargaInicialIniciar.setText(I18NUtils.getString(I18N_N_Z.START_LOAD));
        jbCargaInicialIniciar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbCargaInicialIniciarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jdCargaInicialLayout = new javax.swing.GroupLayout(jdCargaInicial.getContentPane());
        jdCargaInicial.getContentPane().setLayout(jdCargaInicialLayout);
        jdCargaInicialLayout.setHorizontalGroup(
                jdCargaInicialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jdCargaInicialLayout.createSequentialGroup().
                addContainerGap(75, Short.MAX_VALUE).
                addGroup(jdCargaInicialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).
                addComponent(jbCargaInicialIniciar).
                addComponent(jPanel6,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE)).
                addContainerGap(88, Short.MAX_VALUE)));
        jdCargaInicialLayout.setVerticalGroup(
                jdCargaInicialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jdCargaInicialLayout.createSequentialGroup().
                addContainerGap().
                addComponent(jPanel6,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.PREFERRED_SIZE).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jbCargaInicialIniciar).
                addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE)));

        // The wait panel is undecorated and not modal. Both workers set its bounds from the
        // frame's screen position, show it before starting, and hide it in their done step.
        jdAguarde.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jdAguarde.setUndecorated(true);
        jdAguarde.setResizable(false);

        // The animated icon and the wait text share one centred label, which fills the panel
        // because of the layout below.
        jLabel152.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel152.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/zenlalin/webAlarmeCliente/view/images/loading.gif"))); // NOI18N
        jLabel152.setText(I18NUtils.getString(I18N_A_M.DOTS_WAIT));

        javax.swing.GroupLayout jdAguardeLayout = new javax.swing.GroupLayout(jdAguarde.getContentPane());
        jdAguarde.getContentPane().setLayout(jdAguardeLayout);
        jdAguardeLayout.setHorizontalGroup(
                jdAguardeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jdAguardeLayout.createSequentialGroup().
                addContainerGap().
                addComponent(jLabel152,
                javax.swing.GroupLayout.DEFAULT_SIZE, 929,
                Short.MAX_VALUE).
                addContainerGap()));
        jdAguardeLayout.setVerticalGroup(
                jdAguardeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jdAguardeLayout.createSequentialGroup().
                addContainerGap().
                addComponent(jLabel152,
                javax.swing.GroupLayout.DEFAULT_SIZE, 167,
                Short.MAX_VALUE).
                addContainerGap()));

        // DO_NOTHING_ON_CLOSE stops the window from closing by itself. The windowClosing listener
        // registered below sends the request to formWindowClosing, which asks the user and then
        // ends the application itself.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle(I18NUtils.getString(I18N_N_Z.SIGMA_WEBALARME) + " - " + SuiteVersion.getSuiteVersion());
        // The frame starts at screen position 300,200 with zero size. pack at the end of this
        // method and the 525 by 408 minimum size then decide its real size.
        setBounds(new java.awt.Rectangle(300, 200, 0, 0));
        setMinimumSize(new java.awt.Dimension(525, 408));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }

            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The status panel pairs each caption with a blue value label. The public setters near the
        // end of the class write into those value labels.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                I18NUtils.getString(I18N_N_Z.SYSTEM_STATUS),
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", 1, 11)));

        jLabel5.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel5.setText(I18NUtils.getString(I18N_A_M.DATE_TIME_LAST_SYNCHRONIZATION_DATA_COLON));

        jlDataUltimaSincronizacao.setFont(new java.awt.Font("Arial", 0, 11));
        jlDataUltimaSincronizacao.setForeground(new java.awt.Color(0, 0, 204));
        jlDataUltimaSincronizacao.setText("18/12/2008 14:56:31");

        jLabel1.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel1.setText(I18NUtils.getString(I18N_A_M.DATE_TIME_LAST_INITIALIZATION_MODULE_COLON));

        jlDataUltimaInicializacao.setFont(new java.awt.Font("Arial", 0, 11));
        jlDataUltimaInicializacao.setForeground(new java.awt.Color(0, 0, 204));
        jlDataUltimaInicializacao.setText("18/12/2008 14:56:31");

        jlIntervaloSincronizacao.setFont(new java.awt.Font("Arial", 0, 11));
        jlIntervaloSincronizacao.setText(I18NUtils.getString(I18N_A_M.DATE_TIME_NEXT_SYNCHRONIZATION_COLON));

        jlProximoEnvio.setFont(new java.awt.Font("Arial", 0, 11));
        jlProximoEnvio.setForeground(new java.awt.Color(0, 0, 204));
        jlProximoEnvio.setText("18/12/2008 14:56:31");

        jlUltimaRespostaServidor.setFont(new java.awt.Font("Arial", 0, 11));
        jlUltimaRespostaServidor.setText(I18NUtils.getString(I18N_A_M.DATE_TIME_LAST_RESPONSE_SERVER_COLON));

        jlDataUltimaRespostaServidor.setFont(new java.awt.Font("Arial", 0, 11));
        jlDataUltimaRespostaServidor.setForeground(new java.awt.Color(0, 0, 204));
        jlDataUltimaRespostaServidor.setText("18/12/2008 14:56:31");

        jlFalhaKeepAlive.setFont(new java.awt.Font("Arial", 0, 11));
        jlFalhaKeepAlive.setText(I18NUtils.getString(I18N_A_M.DATE_TIME_LAST_KEEP_ALIVE_FAILURE_COLON));

        jlDataFalhaKeepAlive.setFont(new java.awt.Font("Arial", 0, 11));
        jlDataFalhaKeepAlive.setForeground(new java.awt.Color(0, 0, 204));
        jlDataFalhaKeepAlive.setText("18/12/2008 14:56:31");

        jLabel2.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel2.setText(I18NUtils.getString(I18N_A_M.CONNECTION_STATUS_COLON));

        // The connection status starts bold and red with the disconnected text. setStatusConexao
        // later changes only the text, so the colour stays red whatever status is shown.
        jlStatusConexao.setFont(new java.awt.Font("Arial", 1, 11));
        jlStatusConexao.setForeground(new java.awt.Color(255, 0, 0));
        jlStatusConexao.setText(I18NUtils.getString(I18N_A_M.DISCONNECTED));

        jLabel18.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel18.setText(I18NUtils.getString(I18N_A_M.CURRENT_TIME_COLON));

        jlHoraAtual.setFont(new java.awt.Font("Arial", 0, 11));
        jlHoraAtual.setForeground(new java.awt.Color(0, 0, 204));
        jlHoraAtual.setText("18/12/2008 14:56:31");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel1Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING,
                false).addComponent(jLabel5,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(jlIntervaloSincronizacao).
                addComponent(jlUltimaRespostaServidor).
                addComponent(jLabel1).
                addComponent(jLabel2).
                addComponent(jlFalhaKeepAlive).
                addComponent(jLabel18,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(jlStatusConexao).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                false).addComponent(jlDataFalhaKeepAlive,
                javax.swing.GroupLayout.Alignment.LEADING,
                javax.swing.GroupLayout.DEFAULT_SIZE, 130,
                Short.MAX_VALUE).addComponent(jlDataUltimaRespostaServidor,
                javax.swing.GroupLayout.Alignment.LEADING,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).addComponent(jlProximoEnvio,
                javax.swing.GroupLayout.Alignment.LEADING,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).addComponent(jlDataUltimaSincronizacao,
                javax.swing.GroupLayout.Alignment.LEADING,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).addComponent(jlDataUltimaInicializacao,
                javax.swing.GroupLayout.Alignment.LEADING,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE).addComponent(jlHoraAtual,
                javax.swing.GroupLayout.Alignment.LEADING,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE))).addContainerGap(117, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel1Layout.createSequentialGroup().
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jLabel2).
                addComponent(jlStatusConexao)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jLabel1).
                addComponent(jlDataUltimaInicializacao)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jLabel5).
                addComponent(jlDataUltimaSincronizacao)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jlIntervaloSincronizacao).
                addComponent(jlProximoEnvio)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jlUltimaRespostaServidor).
                addComponent(jlDataUltimaRespostaServidor)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(jlFalhaKeepAlive).
                addComponent(jlDataFalhaKeepAlive)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jlHoraAtual).addComponent(jLabel18, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The log panel's title is a literal string rather than an I18NUtils key, so it does not
        // change with the locale.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, " Log ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 11))); // NOI18N

        // The log area is read-only and wraps long lines at word boundaries. Text reaches it only
        // through setLog, which hands the area to TOUpdateInterface.addLogMessage.
        jtaLog.setEditable(false);
        jtaLog.setColumns(20);
        jtaLog.setFont(new java.awt.Font("Arial", 0, 11));
        jtaLog.setLineWrap(true);
        jtaLog.setRows(5);
        jtaLog.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jtaLog);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane1).addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE).addContainerGap()));

        jMenuBar.setFont(new java.awt.Font("Arial", 0, 11));
        jMenuBar.setMinimumSize(new java.awt.Dimension(0, 26));
        jMenuBar.setPreferredSize(new java.awt.Dimension(92, 26));

        jmSistema.setText(I18NUtils.getString(I18N_N_Z.SYSTEM));
        jmSistema.setFont(new java.awt.Font("Arial", 0, 11));

        jmiSistemaConfiguracao.setFont(new java.awt.Font("Arial", 0, 11));
        jmiSistemaConfiguracao.setText(I18NUtils.getString(I18N_N_Z.SETTINGS));
        jmiSistemaConfiguracao.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiSistemaConfiguracaoActionPerformed(evt);
            }
        });
        jmSistema.add(jmiSistemaConfiguracao);

        jmiSistemaReenvio.setFont(new java.awt.Font("Arial", 0, 11));
        jmiSistemaReenvio.setText(I18NUtils.getString(I18N_N_Z.RESENDING));
        // The resend item starts disabled. habilitarMenuReenvio turns it on after a first load
        // finishes, and desabilitarMenuReenvio turns it off again. Both are public, so code
        // outside this file can switch it too.
        jmiSistemaReenvio.setEnabled(false);
        jmiSistemaReenvio.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiSistemaReenvioActionPerformed(evt);
            }
        });
        jmSistema.add(jmiSistemaReenvio);
        jmSistema.add(jSeparator1);

        jmiSistemaSair.setFont(new java.awt.Font("Arial", 0, 11));
        jmiSistemaSair.setText(I18NUtils.getString(I18N_A_M.EXIT));
        jmiSistemaSair.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiSistemaSairActionPerformed(evt);
            }
        });
        jmSistema.add(jmiSistemaSair);

        jMenuBar.add(jmSistema);

        jmAjuda.setText(I18NUtils.getString(I18N_A_M.HELP));
        jmAjuda.setFont(new java.awt.Font("Arial", 0, 11));

        jmiAjudaSobre.setFont(new java.awt.Font("Arial", 0, 11));
        jmiAjudaSobre.setText(I18NUtils.getString(I18N_A_M.ABOUT));
        jmiAjudaSobre.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiAjudaSobreActionPerformed(evt);
            }
        });
        jmAjuda.add(jmiAjudaSobre);

        jMenuBar.add(jmAjuda);

        setJMenuBar(jMenuBar);

        // The content pane stacks the status panel at its preferred height above the log panel.
        // The log panel takes all remaining height, and its scroll pane asks for at least 196
        // pixels.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(jPanel2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jPanel1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        // pack sizes the frame from its components' preferred sizes, bounded below by the minimum
        // size set earlier.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The current Configuracao is reloaded every time the menu is used, so the dialog shows stored
     * values and any edits left from an earlier cancel are gone. If no configuration is found, a
     * message appears instead of the dialog. A null interval makes toString throw; that exception
     * is printed and logged and the dialog is not shown.
     */
    private void jmiSistemaConfiguracaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiSistemaConfiguracaoActionPerformed
        try {
            ConfiguracaoDelegate cfgDelegate = new ConfiguracaoDelegate();
            Configuracao cfg = cfgDelegate.getConfiguracao();

            if (cfg != null) {
                jtfIntervaloSincronizacao.setText(cfg.getIntervaloSincronizacao().toString());
                jcbConfigEnviarRazaoSocial.setSelected(cfg.isEnviarCentralRazaoSocial());
                jcbConfigEnviarFantasia.setSelected(cfg.isEnviarCentralFantasia());
                jcbConfigEnviarResponsavel.setSelected(cfg.isEnviarCentralResponsavel());
                jcbConfigEnviarEndereco.setSelected(cfg.isEnviarCentralEndereco());
                jcbConfigEnviarTelefone01.setSelected(cfg.isEnviarCentralTelefone01());
                jcbConfigEnviarTelefone02.setSelected(cfg.isEnviarCentralTelefone02());
                jcbConfigEnviarLogEvento.setSelected(cfg.isEnviarEventoLog());
                jcbConfigEnviarUsuario.setSelected(cfg.isEnviarUsuario());
                jcbConfigEnviarContato.setSelected(cfg.isEnviarContato());
                jcbConfigEnviarTabelaHorario.setSelected(cfg.isEnviarTabelaHorario());
                jcbConfigEnviarZona.setSelected(cfg.isEnviarZona());
                jcbConfigEnviarOrdemServico.setSelected(cfg.isEnviarOrdemServico());
                // The dialog is placed at the frame's top-left corner. Because it is modal,
                // setVisible blocks here until Save or Cancel hides it.
                jdConfiguracoes.setLocation(getLocation());
                jdConfiguracoes.setVisible(true);
            } else {
                JOptionPane.showMessageDialog(this, I18NUtils.getString(I18N_N_Z.UNABLE_LOAD_SETTINGS_VERIFY_WEBALARM_SETTINGS));
            }

        } catch (Exception e) {
            e.printStackTrace();
            logger.error("SigmaWebAlarme.jmiSistemaConfiguracaoActionPerformed: " + LogUtils.getExceptionMessage(e));
        }
    }//GEN-LAST:event_jmiSistemaConfiguracaoActionPerformed

    /**
     * Hiding without saving is enough. The next opening reloads every field from storage, so
     * nothing typed here is kept.
     */
    private void jbConfiguracoesCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbConfiguracoesCancelarActionPerformed
        jdConfiguracoes.setVisible(false);
    }//GEN-LAST:event_jbConfiguracoesCancelarActionPerformed

    private void jbSobreFecharActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbSobreFecharActionPerformed
        jdSobre.setVisible(false);
    }//GEN-LAST:event_jbSobreFecharActionPerformed

    /**
     * The version label is refreshed on every opening. About is not modal, so this handler returns
     * as soon as the dialog appears.
     */
    private void jmiAjudaSobreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiAjudaSobreActionPerformed
        jlSigmaDesktopVersao.setText(SuiteVersion.getSuiteVersion());
        jdSobre.setLocation(getLocation());
        jdSobre.setVisible(true);
    }//GEN-LAST:event_jmiAjudaSobreActionPerformed

    /**
     * Exit reuses the window-closing path and passes a null event. formWindowClosing never reads
     * its argument, so the menu item gets the same prompt and shutdown as the window's close box.
     */
    private void jmiSistemaSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiSistemaSairActionPerformed
        formWindowClosing(null);
    }//GEN-LAST:event_jmiSistemaSairActionPerformed

    /**
     * inicializarTelaReenvio catches its own exceptions, so this catch only sees what escapes that
     * method.
     */
    private void jmiSistemaReenvioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmiSistemaReenvioActionPerformed
        try {
            inicializarTelaReenvio();
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("SigmaWebAlarme.jmiSistemaReenvioActionPerformed: " + LogUtils.getExceptionMessage(e));
        }
    }//GEN-LAST:event_jmiSistemaReenvioActionPerformed

    /**
     * dispose releases the dialog's native resources. A later setVisible(true) in
     * inicializarTelaReenvio displays it again with the same components, which that method resets
     * first.
     */
    private void jbReenvioCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbReenvioCancelarActionPerformed
        jdReenvio.dispose();
    }//GEN-LAST:event_jbReenvioCancelarActionPerformed

    /**
     * Save builds a new Configuracao from the form instead of editing the loaded one. Only the
     * interval and the twelve checkbox flags are set before atualizarConfiguracao; other
     * properties keep whatever the Configuracao constructor gives them. A blank interval shows a
     * message and keeps the dialog open. Any exception is logged and also keeps the dialog open,
     * because hiding it is the last step.
     */
    private void jbConfiguracoesSalvarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbConfiguracoesSalvarActionPerformed
        try {

            if (!jtfIntervaloSincronizacao.getText().trim().isEmpty()) {
                Configuracao cfg = new Configuracao();
                // Example: a field showing "15" followed by two blank mask positions trims to "15"
                // and becomes Long 15. Text the Long constructor cannot parse throws
                // NumberFormatException, which the catch below prints and logs.
                cfg.setIntervaloSincronizacao(new Long(jtfIntervaloSincronizacao.getText().trim()));
                cfg.setEnviarCentralRazaoSocial(jcbConfigEnviarRazaoSocial.isSelected());
                cfg.setEnviarCentralFantasia(jcbConfigEnviarFantasia.isSelected());
                cfg.setEnviarCentralResponsavel(jcbConfigEnviarResponsavel.isSelected());
                cfg.setEnviarCentralEndereco(jcbConfigEnviarEndereco.isSelected());
                cfg.setEnviarCentralTelefone01(jcbConfigEnviarTelefone01.isSelected());
                cfg.setEnviarCentralTelefone02(jcbConfigEnviarTelefone02.isSelected());
                cfg.setEnviarEventoLog(jcbConfigEnviarLogEvento.isSelected());
                cfg.setEnviarUsuario(jcbConfigEnviarUsuario.isSelected());
                cfg.setEnviarContato(jcbConfigEnviarContato.isSelected());
                cfg.setEnviarTabelaHorario(jcbConfigEnviarTabelaHorario.isSelected());
                cfg.setEnviarZona(jcbConfigEnviarZona.isSelected());
                cfg.setEnviarOrdemServico(jcbConfigEnviarOrdemServico.isSelected());

                ConfiguracaoDelegate cfgDelegate = new ConfiguracaoDelegate();
                cfgDelegate.atualizarConfiguracao(cfg);
                jdConfiguracoes.setVisible(false);
            } else {
                JOptionPane.showMessageDialog(this, I18NUtils.getString(I18N_A_M.INVALID_SYNCHRONIZATION_INTERVAL));
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("SigmaWebAlarme.jbConfiguracoesSalvarActionPerformed: " + LogUtils.getExceptionMessage(e));
        }

    }//GEN-LAST:event_jbConfiguracoesSalvarActionPerformed

    /**
     * Both date choosers follow the event checkbox: ticking enables them and unticking disables
     * them. Unticking does not clear the chosen dates, and the Start handler still checks them
     * against today whenever both are set.
     */
    private void jcbReenvioEventoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcbReenvioEventoActionPerformed
        if (jcbReenvioEvento.isSelected()) {
            jdcReenvioDataInicial.setEnabled(true);
            jdcReenvioDataFinal.setEnabled(true);
        } else {
            jdcReenvioDataInicial.setEnabled(false);
            jdcReenvioDataFinal.setEnabled(false);
        }

    }//GEN-LAST:event_jcbReenvioEventoActionPerformed

    /**
     * Starting a resend validates in two stages before any work is done. First, when both dates
     * are set, neither may fall after the end of today. Second, when events are ticked, both dates
     * are required, the start may not be after the end, and the start may not be earlier than six
     * months ago. The dialog is hidden and the wait panel shown only after the user confirms. The
     * Reenvio is then built and sent from a SwingWorker.
     */
    private void jbReenvioIniciarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbReenvioIniciarActionPerformed
        try {

            Date dataAtualDate = Util.getDate();
            GregorianCalendar now = new GregorianCalendar();
            final GregorianCalendar input1 = new GregorianCalendar();
            final GregorianCalendar input2 = new GregorianCalendar();

            if (jdcReenvioDataInicial.getDate() != null && jdcReenvioDataFinal.getDate() != null) {
                // now is pushed to 23:59:59.999 of the current day, so any moment of today is
                // accepted. With input2 pushed the same way, a final date of today equals now;
                // after() is strict, so it passes. A final date of tomorrow lands a full day later
                // and is rejected.
                now.setTime(dataAtualDate);
                setLastSecondOfDay(now);

                input1.setTime(jdcReenvioDataInicial.getDate());
                // The start date is cut back to midnight so that the range sent covers the whole
                // first day. input1 and input2 are final because the anonymous worker reads them
                // later.
                input1.set(GregorianCalendar.HOUR_OF_DAY, 0);
                input1.set(GregorianCalendar.MINUTE, 0);
                input1.set(GregorianCalendar.SECOND, 0);
                input1.set(GregorianCalendar.MILLISECOND, 0);

                input2.setTime(jdcReenvioDataFinal.getDate());
                setLastSecondOfDay(input2);

                if (input1.after(now) || input2.after(now)) {
                    JOptionPane.showMessageDialog(this, I18NUtils.getString(I18N_A_M.DATE_AFTER_CURRENT), I18NUtils.getString(I18N_A_M.ATTENTION), JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            // gc is six months before the current moment and keeps the time of day. A start date
            // seven months back is before gc and is rejected, while one five months back passes.
            // When the target month is shorter, GregorianCalendar.add clamps the day to that
            // month's last day.
            GregorianCalendar gc = new GregorianCalendar();
            gc.add(GregorianCalendar.MONTH, -6);

            if (jcbReenvioEvento.isSelected()) {
                // The conditions are joined with ||, so they are tested left to right. The two
                // null checks run first and keep null from reaching the after calls.
                if (jdcReenvioDataInicial.getDate() == null
                        || jdcReenvioDataFinal.getDate() == null
                        || jdcReenvioDataInicial.getDate().after(jdcReenvioDataFinal.getDate())
                        || gc.getTime().after(jdcReenvioDataInicial.getDate())) {

                    JOptionPane.showMessageDialog(this, I18NUtils.getString(I18N_N_Z.VERIFT_EVENTS_RESEND_PERIOD));
                    return;
                }
            }

            // Answering No, or closing the prompt, returns without changes and leaves the resend
            // dialog open with its selections.
            if (JOptionPane.showConfirmDialog(this, I18NUtils.getString(I18N_N_Z.REALLY_WANT_RESEND),
                    I18NUtils.getString(I18N_N_Z.SIGMA_WEBALARME_RESENDING), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {

                // The modal resend dialog is hidden first, which returns control from its blocking
                // setVisible. The wait panel is then placed 10 pixels right and 60 pixels down
                // from the frame's screen corner, at 520 by 180.
                jdReenvio.setVisible(false);
                Point ponto = getLocationOnScreen();
                jdAguarde.setBounds(ponto.x + 10, ponto.y + 60, 520, 180);
                jdAguarde.setVisible(true);

                // The Reenvio is assembled inside doInBackground from the dialog's current
                // selections and passed to ReenvioDelegate.iniciarReenvio. The empty list it
                // returns is never read.
                SwingWorker<List, Void> worker = new SwingWorker<List, Void>() {

                    @Override
                    public List doInBackground() {
                        try {

                            final Reenvio r = new Reenvio();

                            // Ticking "all companies" replaces a specific company. Otherwise the
                            // selected combo item is cast to Empresa; getSelectedItem gives null
                            // on an empty combo, and that null is stored.
                            if (jcbReenvioTodasEmpresas.isSelected()) {
                                r.setEnviarTodasEmpresas(true);
                            } else {
                                r.setEmpresa((Empresa) jcbReenvioEmpresa.getSelectedItem());
                            }

                            if (jcbReenvioTodasCentrais.isSelected()) {
                                r.setEnviarTodasCentrais(true);
                            } else {
                                r.setCentral((Central) jcbReenvioCentral.getSelectedItem());
                            }

                            // Dates go into the Reenvio only when events are ticked. They use
                            // input1 and input2, already set to midnight of the start day and the
                            // last millisecond of the end day.
                            if (jcbReenvioEvento.isSelected()) {
                                r.setEnviarEvento(true);
                                r.setDataInicial(input1.getTime());
                                r.setDataFinal(input2.getTime());
                            }

                            if (jcbReenvioUsuario.isSelected()) {
                                r.setEnviarUsuario(true);
                            }
                            if (jcbReenvioContato.isSelected()) {
                                r.setEnviarContato(true);
                            }
                            if (jcbReenvioTabelaHorario.isSelected()) {
                                r.setEnviarTabelaHorario(true);
                            }
                            if (jcbReenvioZona.isSelected()) {
                                r.setEnviarZona(true);
                            }
                            if (jcbReenvioOrdemServico.isSelected()) {
                                r.setEnviarOrdemServico(true);
                            }

                            final ReenvioDelegate reenvioDelegate = new ReenvioDelegate();
                            reenvioDelegate.iniciarReenvio(r);

                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.error("SigmaWebAlarme.jbReenvioIniciarActionPerformed: " + LogUtils.getExceptionMessage(e));
                        }

                        return new ArrayList();
                    }

                    // done runs on the event dispatch thread after doInBackground returns, so the
                    // log line and the dialog changes happen on the Swing thread.
                    @Override
                    public void done() {
                        setLog(I18NUtils.getString(I18N_N_Z.REQUEST_RESEND_PERFORMED_SOON_SYNCHRONIZATION));
                        jdAguarde.setVisible(false);
                        jdReenvio.setVisible(false);
                    }
                };
                worker.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("SigmaWebAlarme.jbReenvioIniciarActionPerformed: " + LogUtils.getExceptionMessage(e));
        }


    }//GEN-LAST:event_jbReenvioIniciarActionPerformed

    /**
     * Reloads the client combo for the selected company, using its id. inicializarTelaReenvio
     * calls this with a null event right after filling the company list, so the clients match the
     * first company shown. If no company is selected, the client list is left as it was.
     */
    private void jcbReenvioEmpresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcbReenvioEmpresaActionPerformed
        try {
            final Empresa e = (Empresa) jcbReenvioEmpresa.getSelectedItem();
            if (e != null) {
                final CentralDelegate cDelegate = new CentralDelegate();
                Util.mostrarListaCombo(cDelegate.getListaCentral(e.getId()), jcbReenvioCentral, new Central());
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("SigmaWebAlarme.jcbReenvioEmpresaActionPerformed: " + LogUtils.getExceptionMessage(e));
        }

    }//GEN-LAST:event_jcbReenvioEmpresaActionPerformed

    /**
     * When "all companies" is ticked while "all clients" is not, the company combo, the client
     * combo and every item box are disabled. Nothing can be chosen until "all clients" is ticked
     * as well; if it already was, the items are left as they are. Unticking re-enables everything
     * and clears "all clients". setSelected fires no ActionEvent, so the clients handler does not
     * run and the client combo is enabled here directly. controlarItensHabilitados then disables
     * the items turned off in the configuration.
     */
    private void jcbReenvioTodasEmpresasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcbReenvioTodasEmpresasActionPerformed
        if (jcbReenvioTodasEmpresas.isSelected()) {
            jcbReenvioEmpresa.setEnabled(false);
            if (!jcbReenvioTodasCentrais.isSelected()) {
                jcbReenvioCentral.setEnabled(false);
                jcbReenvioEvento.setEnabled(false);
                jcbReenvioUsuario.setEnabled(false);
                jcbReenvioContato.setEnabled(false);
                jcbReenvioTabelaHorario.setEnabled(false);
                jcbReenvioZona.setEnabled(false);
                jcbReenvioOrdemServico.setEnabled(false);

            }
        } else {
            jcbReenvioEmpresa.setEnabled(true);
            jcbReenvioCentral.setEnabled(true);
            jcbReenvioTodasCentrais.setSelected(false);
            jcbReenvioEvento.setEnabled(true);
            jcbReenvioUsuario.setEnabled(true);
            jcbReenvioContato.setEnabled(true);
            jcbReenvioTabelaHorario.setEnabled(true);
            jcbReenvioZona.setEnabled(true);
            jcbReenvioOrdemServico.setEnabled(true);

            controlarItensHabilitados();
        }

    }//GEN-LAST:event_jcbReenvioTodasEmpresasActionPerformed

    /**
     * There are three cases. Ticked: the client combo goes off, every item goes on, and then the
     * configuration filter runs. Unticked while "all companies" is off: the client combo comes
     * back. Unticked while "all companies" is on: every item is disabled again, the same state
     * "all companies" set on its own.
     */
    private void jcbReenvioTodasCentraisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcbReenvioTodasCentraisActionPerformed
        if (jcbReenvioTodasCentrais.isSelected()) {
            jcbReenvioCentral.setEnabled(false);
            jcbReenvioEvento.setEnabled(true);
            jcbReenvioUsuario.setEnabled(true);
            jcbReenvioContato.setEnabled(true);
            jcbReenvioTabelaHorario.setEnabled(true);
            jcbReenvioZona.setEnabled(true);
            jcbReenvioOrdemServico.setEnabled(true);

            // Every item is enabled first and then filtered, because controlarItensHabilitados
            // only ever disables. Without the enabling step, items greyed out earlier would stay
            // off even when the configuration allows them.
            controlarItensHabilitados();
        } else if (!jcbReenvioTodasEmpresas.isSelected()) {
            jcbReenvioCentral.setEnabled(true);
        } else {
            jcbReenvioEvento.setEnabled(false);
            jcbReenvioUsuario.setEnabled(false);
            jcbReenvioContato.setEnabled(false);
            jcbReenvioTabelaHorario.setEnabled(false);
            jcbReenvioZona.setEnabled(false);
            jcbReenvioOrdemServico.setEnabled(false);

        }
    }//GEN-LAST:event_jcbReenvioTodasCentraisActionPerformed

    /**
     * Validation and hiding happen inside iniciarProcessoCargaInicial. When it rejects the date,
     * this modal dialog simply stays open.
     */
    private void jbCargaInicialIniciarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbCargaInicialIniciarActionPerformed
        iniciarProcessoCargaInicial();
    }//GEN-LAST:event_jbCargaInicialIniciarActionPerformed

    /**
     * Handles both the window's close box and the Exit menu. The app ends only after the user
     * confirms, or when an exception occurs on the way.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        try {
            final String[] opcoes = {I18NUtils.getString(I18N_N_Z.YES),
                I18NUtils.getString(I18N_N_Z.NO)};

            // The custom options array holds Yes at index 0 and No at index 1, and
            // showOptionDialog returns the index of the chosen option. Yes returns 0, which equals
            // JOptionPane.YES_OPTION. No returns 1 and closing the prompt returns -1, and both
            // keep the application running. No is the preselected option.
            int ret = JOptionPane.showOptionDialog(this, I18NUtils.getString(I18N_N_Z.REALLY_WANT_END_APPLICATION),
                    I18NUtils.getString(I18N_N_Z.SIGMA_WEBALARME),
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[1]);

            if (ret == JOptionPane.YES_OPTION) {
                // Only an existing, authenticated transmitter triggers the shutdown steps. The
                // stored connection status is set to false first, and then communication is ended,
                // before the application finishes.
                if (transmissor != null && transmissor.isAutenticado()) {
                    final ConfiguracaoFacade confFacade = new ConfiguracaoFacade();
                    confFacade.atualizarStatusConexao(false);
                    transmissor.encerrarComunicacao();
                }
                Util.finalizarAplicacao();
            }
        } catch (Exception e) {
            // Any exception during the prompt or the shutdown steps is logged, and the application
            // is finished anyway, so a failure cannot leave it running.
            logger.error("SigmaWebAlarme.formWindowClosed. " + LogUtils.getExceptionMessage(e));
            Util.finalizarAplicacao();
        }

    }//GEN-LAST:event_formWindowClosing

    /**
     * Runs nothing. Shutdown is handled entirely in formWindowClosing.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
    }//GEN-LAST:event_formWindowClosed

    /**
     * Registered for the schedule checkbox but has no body. The checkbox state is read only when a
     * resend starts.
     */
    private void jcbReenvioTabelaHorarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcbReenvioTabelaHorarioActionPerformed
    }//GEN-LAST:event_jcbReenvioTabelaHorarioActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The frame is created on the event dispatch thread. The constructor runs its startup
        // checks and starts the threads there, so the window appears only after they finish, or
        // never if the application exits first.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new SigmaWebAlarme().setVisible(true);

            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel152;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel80;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabel93;
    private javax.swing.JLabel jLabel97;
    private javax.swing.JMenuBar jMenuBar;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JButton jbCargaInicialIniciar;
    private javax.swing.JButton jbConfiguracoesCancelar;
    private javax.swing.JButton jbConfiguracoesSalvar;
    private javax.swing.JButton jbReenvioCancelar;
    private javax.swing.JButton jbReenvioIniciar;
    private javax.swing.JButton jbSobreFechar;
    private javax.swing.JCheckBox jcbConfigEnviarContato;
    private javax.swing.JCheckBox jcbConfigEnviarEndereco;
    private javax.swing.JCheckBox jcbConfigEnviarFantasia;
    private javax.swing.JCheckBox jcbConfigEnviarLogEvento;
    private javax.swing.JCheckBox jcbConfigEnviarOrdemServico;
    private javax.swing.JCheckBox jcbConfigEnviarRazaoSocial;
    private javax.swing.JCheckBox jcbConfigEnviarResponsavel;
    private javax.swing.JCheckBox jcbConfigEnviarTabelaHorario;
    private javax.swing.JCheckBox jcbConfigEnviarTelefone01;
    private javax.swing.JCheckBox jcbConfigEnviarTelefone02;
    private javax.swing.JCheckBox jcbConfigEnviarUsuario;
    private javax.swing.JCheckBox jcbConfigEnviarZona;
    private javax.swing.JComboBox jcbReenvioCentral;
    private javax.swing.JCheckBox jcbReenvioContato;
    private javax.swing.JComboBox jcbReenvioEmpresa;
    private javax.swing.JCheckBox jcbReenvioEvento;
    private javax.swing.JCheckBox jcbReenvioOrdemServico;
    private javax.swing.JCheckBox jcbReenvioTabelaHorario;
    private javax.swing.JCheckBox jcbReenvioTodasCentrais;
    private javax.swing.JCheckBox jcbReenvioTodasEmpresas;
    private javax.swing.JCheckBox jcbReenvioUsuario;
    private javax.swing.JCheckBox jcbReenvioZona;
    /**
     * Shared by the resend and first-load workers. Each sets its bounds, shows it before the
     * background work, and hides it in its done step.
     */
    private javax.swing.JDialog jdAguarde;
    /**
     * Shown only through mostrarTelaCargaInicial and hidden only when iniciarProcessoCargaInicial
     * accepts a date.
     */
    private javax.swing.JDialog jdCargaInicial;
    private javax.swing.JDialog jdConfiguracoes;
    private javax.swing.JDialog jdReenvio;
    private javax.swing.JDialog jdSobre;
    private com.toedter.calendar.JDateChooser jdcCargaInicialData;
    private com.toedter.calendar.JDateChooser jdcReenvioDataFinal;
    private com.toedter.calendar.JDateChooser jdcReenvioDataInicial;
    private javax.swing.JLabel jlDataFalhaKeepAlive;
    private javax.swing.JLabel jlDataUltimaInicializacao;
    private javax.swing.JLabel jlDataUltimaRespostaServidor;
    private javax.swing.JLabel jlDataUltimaSincronizacao;
    private javax.swing.JLabel jlFalhaKeepAlive;
    private javax.swing.JLabel jlHoraAtual;
    private javax.swing.JLabel jlIntervaloSincronizacao;
    private javax.swing.JLabel jlLogoZenlalin;
    private javax.swing.JLabel jlLogoSigma;
    private javax.swing.JLabel jlProximoEnvio;
    private javax.swing.JLabel jlReenvioMensagemAtencao;
    private javax.swing.JLabel jlSigmaDesktopVersao;
    private javax.swing.JLabel jlStatusConexao;
    private javax.swing.JLabel jlUltimaRespostaServidor;
    private javax.swing.JMenu jmAjuda;
    private javax.swing.JMenu jmSistema;
    private javax.swing.JMenuItem jmiAjudaSobre;
    private javax.swing.JMenuItem jmiSistemaConfiguracao;
    /**
     * Toggled by habilitarMenuReenvio and desabilitarMenuReenvio. While it is disabled, the resend
     * dialog cannot be opened from the menu.
     */
    private javax.swing.JMenuItem jmiSistemaReenvio;
    private javax.swing.JMenuItem jmiSistemaSair;
    private javax.swing.JTextArea jtaLog;
    private javax.swing.JFormattedTextField jtfIntervaloSincronizacao;
    // End of variables declaration//GEN-END:variables

    private void inicializacao() {

        // Startup wiring, in this order. A ControlePrimeiroEnvio is created once and given to both
        // the Transmissor and iface so they share it. The configuration is checked, which may end
        // the application. iface, logManager and dadosTransmissao exist before any thread starts,
        // then the Monitor, the Transmissor and AtualizaInfoSistema are started in turn. Only
        // SQLException is caught here, with a database-failure dialog and shutdown; other
        // exceptions reach the constructor's catch, which only logs them.
        try {
            final ControlePrimeiroEnvio cpe = new ControlePrimeiroEnvio();

            verificarConfiguracao();

            // These calls centre the dialogs on the frame. The settings and About handlers later
            // call setLocation before showing them, which replaces this placement.
            jdConfiguracoes.setLocationRelativeTo(this);
            jdSobre.setLocationRelativeTo(this);

            setIface(new InterfaceTO(this));
            setLogManager(new TOUpdateInterface());
            dadosTransmissao = new DadosTransmissao(this);

            //Inicializar Monitor de Transmissao
            new Monitor(dadosTransmissao).start();
            //Inicializar Thread Transmissao
            transmissor = new Transmissor(cliente.getId(), iface, dadosTransmissao);
            transmissor.setControlePrimeiroEnvio(cpe);
            getIface().setControlePrimeiroEnvio(cpe);
            // The Transmissor is started only after its ControlePrimeiroEnvio is set and iface has
            // the same instance. Both must be in place before its thread runs.
            transmissor.start();
            //Iniciar Thread para Atualiza Informacoes de Sistema
            new AtualizaInfoSistema(iface).start();

        } catch (SQLException ex) {
            logger.error("SigmaWebAlarme.inicializacao: " + LogUtils.getExceptionMessage(ex));
            JOptionPane.showMessageDialog(this, I18NUtils.getString(I18N_N_Z.UNABLE_INITIALIZE_APPLICATION_DATABASE_FAILURE),
                    I18NUtils.getString(I18N_A_M.ERROR_INITIALIZE_APPLICATION), JOptionPane.ERROR_MESSAGE);
            Util.finalizarAplicacao();
        }
    }

    /**
     * Public, so it can be called again after startup. A null configuration shows an error and
     * finishes the application. Exceptions from the lookup itself are only logged, so a lookup
     * failure here does not stop startup.
     */
    public void verificarConfiguracao() {
        try {
            ConfiguracaoDelegate delegate = new ConfiguracaoDelegate();
            Configuracao conf = delegate.getConfiguracao();

            if (conf == null) {
                JOptionPane.showMessageDialog(this, I18NUtils.getString(I18N_N_Z.UNABLE_FIND_SYSTEM_SETTINGS),
                        I18NUtils.getString(I18N_A_M.ERROR_SIGMA_WEBALARM_SETTINGS), JOptionPane.ERROR_MESSAGE);
                Util.finalizarAplicacao();
            }

        } catch (Exception e) {
            logger.error("SigmaWebAlarme.verificarConfiguracao: " + LogUtils.getExceptionMessage(e));
        }
    }

    /**
     * Resets the resend dialog on every opening. It refills the companies, enables both combos and
     * both "all" boxes, unticks them, and disables and clears the dates. The event box is always
     * enabled, while the other item boxes follow the stored configuration flags, and every item
     * box is unticked. If the configuration is null, reading its flags throws; the exception is
     * logged and the dialog is not shown.
     */
    private void inicializarTelaReenvio() {
        try {
            final EmpresaDelegate eDelegate = new EmpresaDelegate();
            Util.mostrarListaCombo(eDelegate.getListaEmpresa(), jcbReenvioEmpresa, new Empresa());
            jcbReenvioEmpresa.setEnabled(true);
            jcbReenvioCentral.setEnabled(true);
            jcbReenvioTodasEmpresas.setEnabled(true);
            jcbReenvioTodasCentrais.setEnabled(true);
            jcbReenvioTodasEmpresas.setSelected(false);
            jcbReenvioTodasCentrais.setSelected(false);
            jdcReenvioDataInicial.setEnabled(false);
            jdcReenvioDataFinal.setEnabled(false);
            jdcReenvioDataInicial.setDate(null);
            jdcReenvioDataFinal.setDate(null);

            final ConfiguracaoDelegate cfgDelegate = new ConfiguracaoDelegate();
            final Configuracao cfg = cfgDelegate.getConfiguracao();
            jcbReenvioEvento.setEnabled(true);
            jcbReenvioUsuario.setEnabled(cfg.isEnviarUsuario());
            jcbReenvioContato.setEnabled(cfg.isEnviarContato());
            jcbReenvioTabelaHorario.setEnabled(cfg.isEnviarTabelaHorario());
            jcbReenvioZona.setEnabled(cfg.isEnviarZona());
            jcbReenvioOrdemServico.setEnabled(cfg.isEnviarOrdemServico());

            jcbReenvioEvento.setSelected(false);
            jcbReenvioUsuario.setSelected(false);
            jcbReenvioContato.setSelected(false);
            jcbReenvioTabelaHorario.setSelected(false);
            jcbReenvioZona.setSelected(false);
            jcbReenvioOrdemServico.setSelected(false);

            // A null event is accepted because the handler ignores its argument. It loads the
            // clients of the first company now in the combo.
            jcbReenvioEmpresaActionPerformed(null);

            // The dialog opens at the frame's top-left corner. It is modal, so this call blocks
            // until Start, Cancel or the worker hides it.
            jdReenvio.setLocation(getLocation());
            jdReenvio.setVisible(true);

        } catch (Exception e) {
            e.printStackTrace();
            logger.error("SigmaWebAlarme.controlarItensHabilitados: " + LogUtils.getExceptionMessage(e));
        }


    }

    /**
     * Only disables the user, contact, schedule, zone and service-order boxes whose configuration
     * flag is off; it never enables anything, so callers enable first. The event box is not
     * touched. A null configuration throws on the first flag, and the exception is caught and
     * logged with nothing changed.
     */
    private void controlarItensHabilitados() {
        try {
            final ConfiguracaoDelegate cfgDelegate = new ConfiguracaoDelegate();
            final Configuracao cfg = cfgDelegate.getConfiguracao();

            if (!cfg.isEnviarUsuario()) {
                jcbReenvioUsuario.setEnabled(false);
            }
            if (!cfg.isEnviarContato()) {
                jcbReenvioContato.setEnabled(false);
            }
            if (!cfg.isEnviarTabelaHorario()) {
                jcbReenvioTabelaHorario.setEnabled(false);
            }
            if (!cfg.isEnviarZona()) {
                jcbReenvioZona.setEnabled(false);
            }
            if (!cfg.isEnviarOrdemServico()) {
                jcbReenvioOrdemServico.setEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            logger.error("SigmaWebAlarme.controlarItensHabilitados: " + LogUtils.getExceptionMessage(e));
        }
    }

    /**
     * Validates the first-load date and, if it is accepted, starts a background resend covering
     * all companies, all clients and events from that date until now. Rejection leaves the modal
     * load dialog open.
     */
    private void iniciarProcessoCargaInicial() {
        try {

            Date dataAtualDate = Util.getDate();
            final GregorianCalendar now = new GregorianCalendar();
            final GregorianCalendar input = new GregorianCalendar();


            if (jdcCargaInicialData.getDate() != null) {
                now.setTime(dataAtualDate);
                // Both calendars are cut to midnight, so a date equal to today is not after now
                // and passes. Tomorrow is one day after and is rejected.
                now.set(GregorianCalendar.HOUR_OF_DAY, 0);
                now.set(GregorianCalendar.MINUTE, 0);
                now.set(GregorianCalendar.SECOND, 0);
                now.set(GregorianCalendar.MILLISECOND, 0);

                input.setTime(jdcCargaInicialData.getDate());
                input.set(GregorianCalendar.HOUR_OF_DAY, 0);
                input.set(GregorianCalendar.MINUTE, 0);
                input.set(GregorianCalendar.SECOND, 0);
                input.set(GregorianCalendar.MILLISECOND, 0);

                //verificar se data é futura
                if (input.after(now)) {
                    JOptionPane.showMessageDialog(this, I18NUtils.getString(I18N_A_M.DATE_AFTER_CURRENT),
                            I18NUtils.getString(I18N_A_M.ATTENTION), JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }

            // gc is six months before Util.getDate, keeping the time of day. A chosen date five
            // months back is after gc; one seven months back is not.
            final GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(Util.getDate());
            gc.add(GregorianCalendar.MONTH, -6);

            final ConfiguracaoGeralDelegate cfgGeralDelegate = new ConfiguracaoGeralDelegate();
            final StatusWebalarme status = cfgGeralDelegate.isWebAlarmeHabilitado();

            //Fora da primeira carga, a data informada deve estar dentro dos últimos 6 meses.
            if (!status.isPrimeiraCarga() && jdcCargaInicialData.getDate() != null && gc.getTime().before(jdcCargaInicialData.getDate())) {
                // The wait panel is placed over the frame before the load dialog is hidden, so
                // there is always something covering the frame while the worker runs.
                final Point ponto = getLocationOnScreen();
                jdAguarde.setBounds(ponto.x + 10, ponto.y + 60, 520, 180);
                jdAguarde.setVisible(true);
                jdCargaInicial.setVisible(false);

                SwingWorker<List, Void> worker = new SwingWorker<List, Void>() {

                    @Override
                    public List doInBackground() {
                        try {

                            // The load request always covers all companies and all clients with
                            // events. It runs from midnight of the chosen day to the Util.getDate
                            // value read when the background thread runs.
                            final Reenvio r = new Reenvio();
                            r.setCargaInicial(true);
                            r.setEnviarTodasEmpresas(true);
                            r.setEnviarTodasCentrais(true);
                            r.setEnviarEvento(true);
                            r.setDataInicial(input.getTime());
                            r.setDataFinal(Util.getDate());

                            final ReenvioDelegate reenvioDelegate = new ReenvioDelegate();
                            reenvioDelegate.iniciarReenvio(r);

                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.error("SigmaWebAlarme.iniciarProcessoCargaInicial: " + LogUtils.getExceptionMessage(e));
                        }
                        return new ArrayList();
                    }

                    // done runs on the event dispatch thread and always follows doInBackground,
                    // because that method catches its own failures. It tells iface to start
                    // processing, logs the request, hides the wait panel and enables the resend
                    // menu.
                    @Override
                    public void done() {
                        iface.iniciarProcessamento();
                        setLog(I18NUtils.getString(I18N_N_Z.REQUEST_INITIAL_LOAD_PERFORMED_SOON_SYNCHRONIZATION));
                        jdAguarde.setVisible(false);
                        habilitarMenuReenvio();
                    }
                };
                worker.execute();


            } else {
                // On rejection only this message appears. jdCargaInicial stays visible because it
                // is hidden only on the accepted branch.
                JOptionPane.showMessageDialog(this, I18NUtils.getString(I18N_N_Z.VERIFT_EVENTS_RESEND_PERIOD));
            }

        } catch (Exception e) {
            e.printStackTrace();
            logger.error("SigmaWebAlarme.iniciarProcessoCargaInicial: " + LogUtils.getExceptionMessage(e));
        }
    }

    /**
     * Public switch for the resend menu item. It calls setEnabled directly without moving to the
     * event dispatch thread, so callers on other threads rely on that themselves.
     */
    public void habilitarMenuReenvio() {
        jmiSistemaReenvio.setEnabled(true);
    }

    /**
     * Counterpart of habilitarMenuReenvio, with the same direct Swing call and no thread switch.
     */
    public void desabilitarMenuReenvio() {
        jmiSistemaReenvio.setEnabled(false);
    }

    /**
     * The show request is queued on the event dispatch thread, so this can be called from a
     * background thread. The dialog opens 6 pixels right and 65 pixels down from the frame's
     * corner. Because it is modal, the queued run blocks inside setVisible while Swing keeps
     * dispatching events, until the load is accepted.
     */
    public void mostrarTelaCargaInicial() {
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                jdCargaInicial.setLocation(getLocation().x + 6, getLocation().y + 65);
                jdCargaInicial.setVisible(true);
            }
        });

    }

    /**
     * This setter and the status setters below write the given text into their label as-is, with
     * no formatting or null check. They do not switch to the event dispatch thread themselves.
     */
    public void setDataUltimaSincronizacao(String data) {
        jlDataUltimaSincronizacao.setText(data);
    }

    public void setDataUltimaInicializacao(String data) {
        jlDataUltimaInicializacao.setText(data);
    }

    public void setDataUltimaRespostaServidor(String data) {
        jlDataUltimaRespostaServidor.setText(data);
    }

    public void setDataFalhaKeepAlive(String data) {
        jlDataFalhaKeepAlive.setText(data);
    }

    public void setProximoEnvio(String n) {
        jlProximoEnvio.setText(n);
    }

    /**
     * Changes only the text; the red bold style set in initComponents stays whatever status is
     * shown.
     */
    public void setStatusConexao(String status) {
        jlStatusConexao.setText(status);
    }

    public void setHoraAtual(String hora) {
        jlHoraAtual.setText(hora);
    }

    /**
     * Passes the message and the text area to TOUpdateInterface.addLogMessage, which decides how
     * it is written. logManager must already be set by inicializacao, otherwise this throws a
     * NullPointerException.
     */
    public void setLog(final String log) {
        getLogManager().addLogMessage(log, jtaLog);
    }

    public TOUpdateInterface getLogManager() {
        return logManager;
    }

    public void setLogManager(TOUpdateInterface logManager) {
        this.logManager = logManager;
    }

    public Transmissor getTransmissor() {
        return transmissor;
    }

    /**
     * Replacing the transmitter changes which object formWindowClosing checks and shuts down on
     * exit.
     */
    public void setTransmissor(Transmissor t) {
        transmissor = t;
    }

    public Cliente getCliente() {
        return cliente;
    }

    /**
     * Must be set before inicializacao, which reads the client's id for the Transmissor.
     */
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public InterfaceTO getIface() {
        return iface;
    }

    public void setIface(InterfaceTO iface) {
        this.iface = iface;
    }

    /**
     * Moves the calendar to the last millisecond of its current day and leaves the date untouched.
     * Example: a calendar at 10:30:00.000 becomes 23:59:59.999 of the same day. Used on both now
     * and the final date, so an end date of today compares equal rather than later.
     */
    private void setLastSecondOfDay(final GregorianCalendar gc) {
        gc.set(GregorianCalendar.HOUR_OF_DAY, 23);
        gc.set(GregorianCalendar.MINUTE, 59);
        gc.set(GregorianCalendar.SECOND, 59);
        gc.set(GregorianCalendar.MILLISECOND, 999);
    }
}

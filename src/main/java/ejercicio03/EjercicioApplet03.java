package ejercicio03;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Applet que dibuja un polígono regular en un <code><b>Canvas</b></code> situado en el centro.
 * En la parte inferior hay un panel con los controles:
 * dos "Checkbox" para elegir contorno o relleno, un campo de entrada con el número de lados,
 * una barra de desplazamiento horizontal para el radio, cuyo valor se muestra en un campo de texto,
 * una lista de colores y un botón de nombre <Dibuja>.
 * Haciendo clic en el botón se redibuja el polígono con las propiedades elegidas y la imagen
 * <logo.gif>.
 * El campo de entrada del número de lados sólo admite enteros.
 */
public class EjercicioApplet03 extends Applet {
  
  Panel  bevelPanel1   = new Panel();
  Panel  bevelPanel2   = new Panel();
  Panel  bevelPanel3   = new Panel();
  Panel  bevelPanel4   = new Panel();
  Panel  bevelPanel5   = new Panel();
  Panel  bevelPanel6   = new Panel();
  Panel  bevelPanel8   = new Panel();
  
  Checkbox chkContorno = new Checkbox();
  Checkbox chkRelleno  = new Checkbox();
  
  Button btnDibuja   = new Button();
  Scrollbar sbRadio = new Scrollbar();
  Label  label1     = new Label();
  Choice chColor    = new Choice();
  Label  label2     = new Label();
  TextField textLados = new TextField();
  
  FlowLayout  flowLayout1 = new FlowLayout();
  FlowLayout  flowLayout2 = new FlowLayout();
  FlowLayout  flowLayout3 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  
  CheckboxGroup grupo = new CheckboxGroup();
  Panel bevelPanel7 = new Panel();
  Panel bevelPanel9 = new Panel();
  Label label3 = new Label();
  TextField textRadio = new TextField();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  
  MiCanvas canvas = new MiCanvas();
  
  //referencia a imagen se necesita dentro de varios métodos
  Image logo;
  
  /**
   * método init() con gestión de excepciones
   */
  public void init() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Se construyen los componentes y se fija su disposición.
   * Se fija el color de fondo.
   * Se agregan los elementos de la lista del componente <b>Choice</b>.
   * Se selecciona la segunda opción mediante <b>select</b>.
   * Se asignan "layout" y se <b>add</b> en orden.
   * Se establecen los "ActionListener" y "AdjustmentListener".
   * Se ajustan los valores y orientación <b>setValue, setOrientation, setMaximum, setMinimum</b>
   * de la barra de desplazamiento.
   * Se carga la imagen.
   * Se fija estado inicial de los "Checkbox": <b>chkRelleno</b>, seleccionado.
   * montaje del aspecto de la interfaz gráfica: métodos add()
   * existe un anidamiento de paneles
   * los gestores de diseño que utilizan los paneles son distintos:
   * <b>BorderLayout</b> y <b>FlowLayout</b>.
   * @see java.awt.TextField#setColumns
   * @see java.awt.Scrollbar#setOrientation
   * @see java.awt.Scrollbar#setMaximum
   * @see java.awt.Scrollbar#setValue
   * @see java.awt.FlowLayout
   * @see java.awt.BorderLayout
   *
   */
  private void jbInit() throws Exception {
    
    // asigna tamaño del applet según parámetros
    int ancho = Integer.parseInt(getParameter("WIDTH"));
    // Both WIDTH and HEIGHT parameters must hold integers. A missing or non-numeric value throws
    // NumberFormatException, which init only prints, so none of the controls below get built.
    int alto = Integer.parseInt(getParameter("HEIGHT"));
    setSize(new Dimension(ancho,alto));
    
    bevelPanel1.setBackground(Color.lightGray);
    bevelPanel4.setBackground(Color.lightGray);
    flowLayout5.setAlignment(FlowLayout.RIGHT);
    chColor.add("azul");
    chColor.add("rojo");
    chColor.add("verde");
    chColor.add("negro");
    // Index 1 is "rojo", matching MiCanvas.iColor = 1 (Color.red). The add order above must stay
    // aligned with MiCanvas.colores, because the selected index is used directly into that array.
    chColor.select(1);
    bevelPanel1.setLayout(borderLayout5);
    bevelPanel3.setLayout(borderLayout2);
    bevelPanel2.setLayout(borderLayout1);
    bevelPanel4.setLayout(borderLayout3);
    bevelPanel8.setLayout(flowLayout3);
    bevelPanel6.setLayout(flowLayout2);
    bevelPanel5.setLayout(flowLayout1);
    chkContorno.setCheckboxGroup(grupo);
    chkRelleno.setCheckboxGroup(grupo);
    // Sharing one CheckboxGroup makes the two checkboxes mutually exclusive. Starting on Relleno
    // matches the canvas default bEstilo = true.
    grupo.setSelectedCheckbox(chkRelleno);
    chkContorno.setLabel("Contorno");
    chkRelleno.setLabel("Relleno");
    btnDibuja.setLabel("Dibuja");
    btnDibuja.addActionListener(new BtnDibujaListener());
    sbRadio.setValue(50);
    sbRadio.setOrientation(Scrollbar.HORIZONTAL);
    // With the default visible amount of 10, the highest reachable value is maximum minus visible,
    // 110 - 10 = 100. Together with setMinimum(10), the radius ranges from 10 to 100.
    sbRadio.setMaximum(110);
    
    textRadio.setEditable(false);
    label1.setText("Radio");
    label2.setText("n. lados >2");
    
    
    ValidaInt valInt = new ValidaInt();
    // The check runs only when the field loses focus. It accepts any integer, so the lower bound
    // of 3 sides is enforced separately in btnDibuja_actionPerformed.
    textLados.addFocusListener(valInt);
    
    // The initial text matches the canvas default nLados = 6, so the first drawing and the field
    // agree.
    textLados.setText("6");
    textLados.setColumns(3);
    
    flowLayout1.setVgap(1);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    flowLayout3.setVgap(1);
    sbRadio.setMinimum(10);
    setLayout(borderLayout4);
    // CENTER gives the canvas all space left over after the SOUTH control panel takes its
    // preferred height.
    add(canvas, BorderLayout.CENTER);
    add(bevelPanel1, BorderLayout.SOUTH);
    bevelPanel1.add(bevelPanel2, BorderLayout.WEST);
    bevelPanel2.add(bevelPanel5, BorderLayout.CENTER);
    bevelPanel5.add(chkContorno, null);
    bevelPanel5.add(chkRelleno, null);
    bevelPanel2.add(bevelPanel6, BorderLayout.SOUTH);
    bevelPanel6.add(label2, null);
    bevelPanel6.add(textLados, null);
    bevelPanel1.add(bevelPanel3, BorderLayout.CENTER);
    bevelPanel3.add(bevelPanel8, BorderLayout.CENTER);
    bevelPanel8.add(label1, null);
    bevelPanel8.add(textRadio, null);
    bevelPanel3.add(sbRadio, BorderLayout.SOUTH);
    bevelPanel1.add(bevelPanel4, BorderLayout.EAST);
    bevelPanel4.add(bevelPanel7, BorderLayout.SOUTH);
    bevelPanel7.add(btnDibuja, null);
    bevelPanel4.add(bevelPanel9, BorderLayout.CENTER);
    bevelPanel9.add(label3, null);
    bevelPanel9.add(chColor, null);
    //carga imagen
    logo = getImage(getDocumentBase(),"logo.gif");
    
    // The listener only fires on later adjustments, so textRadio needs its own initial text, set
    // below.
    sbRadio.addAdjustmentListener(new SbRadioListener());
    bevelPanel7.setBackground(Color.gray);
    flowLayout5.setVgap(1);
    bevelPanel9.setLayout(flowLayout5);
    flowLayout4.setVgap(1);
    bevelPanel7.setLayout(flowLayout4);
    // Must equal the scrollbar's initial value (50), since nothing copies it before the first
    // adjustment.
    textRadio.setText("50");
    textRadio.setColumns(3);
    label3.setText("Color");
  }
  
  /**
   * Atiende evento <b>ActionEvent</b> del botón <btnDibuja>.
   * Dibuja el polígono con las propiedades elegidas.
   * @see ejercicio03.MiCanvas#setNuevo
   */
  class BtnDibujaListener implements ActionListener {
    
    public void actionPerformed(ActionEvent e) {
      btnDibuja_actionPerformed(e);
    }
  }
  
  /**
   * Atiende evento <b>AdjustmentEvent</b> de <code>sbRadio</code>.
   * Se obtiene el valor <b>getValue</b> de la posición en la barra de desplazamiento.
   * Se establece como entrada en el campo de texto <b>setText</b> para visualizar la posición.
   * @see java.awt.event.AdjustmentEvent#getValue
   * @see java.awt.TextComponent#setText
   * @see ejercicio03.EjercicioApplet03#sbRadio_adjustmentValueChanged
   */
  class SbRadioListener implements AdjustmentListener {
    
    public void adjustmentValueChanged(AdjustmentEvent e) {
      sbRadio_adjustmentValueChanged(e);
    }
  }
  
  
  /**
   * Se obtiene número de lados mediante <b>getText</b>, color por <b>getSelectedIndex</b>, tamaño
   * con <b>getValue</b>.
   * Si no es válido se devuelve el foco y se seleccionan todos los caracteres del campo entrada de
   * texto <b>requestFocus, selectAll</b> y termina.
   * Con los datos obtenidos se actualiza el panel (correspondiente con la instancia de la clase
   * <b>MiCanvas</b>), con <b>setNuevo()</b>.
   * @param e evento del botón
   * @see java.awt.TextComponent#getText
   * @see java.awt.Component#requestFocus
   * @see java.awt.TextComponent#selectAll*/
  
  void btnDibuja_actionPerformed(ActionEvent e) {
    int nLados;
    try {
      // Surrounding spaces are trimmed, so " 7 " is accepted as 7.
      nLados = Integer.parseInt(textLados.getText().trim());
    } catch (NumberFormatException ex) {
      // Zero falls into the nLados < 3 branch below, so bad text and too few sides share one
      // handling path.
      nLados = 0; // entrada no numérica: se trata como no válida
    }
    // Used unchanged as an index into MiCanvas.colores.
    int iColor = chColor.getSelectedIndex();
    int radio = sbRadio.getValue();
    
    // Fewer than three vertices do not form a polygon. The canvas is left untouched, and the user
    // is sent back to the field with its text selected for retyping.
    if(nLados <3) {
      textLados.requestFocus();
      textLados.selectAll();
      return;
    }
    
    // The canvas receives the logo only here, so it is not drawn until the first valid click.
    canvas.setNuevo(logo,radio, iColor, nLados, chkRelleno.getState());
  }
  
  /**
   * Atiende evento <b>AdjustmentEvent</b> de <code>sbRadio</code>.
   * @see java.awt.event.AdjustmentEvent#getValue*/
  void sbRadio_adjustmentValueChanged(AdjustmentEvent e) {
    // The event value equals the scrollbar's new position, which is also what the button reads via
    // getValue.
    int valor = e.getValue();
    textRadio.setText(String.valueOf(valor));
  }
}

package ejercicio03;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

/**
 * <p>
 * Se han declarado:
 * </p>
 * <ul>
 * <li>
 * constante: un vector de colores que corresponde a las entradas de la <b>Choice</b>.
 * </li>
 * <li>
 * variables "package": <b>iColor, radio, nLados</b>, relleno o contorno <b>bEstilo</b>.
 * </li>
 * <li>
 * dimensiones <b>wAncho, wAlto</b> y <b>textAlto</b>.
 * </li>
 * <li>
 * referencia <b>logo</b> a la imagen, recibida en <b>setNuevo</b> y dibujada en <b>paint</b>.
 * </li>
 * </ul>
 *
 */
public class MiCanvas extends Canvas {
  
  /**
   * Order must match the Choice entries azul, rojo, verde, negro, because the selected index is
   * used directly.
   */
  final Color[] colores = {Color.blue, Color.red, Color.green, Color.black};
  /**
   * These defaults mirror the initial controls: red, radius 50, 6 sides, filled.
   */
  int iColor = 1;
  int radio = 50;
  int nLados = 6;
  boolean     bEstilo    = true;
  
  /**
   * textAlto is written by dibujaTexto and read by dibujaPoligono. paint must call them in that
   * order.
   */
  int wAncho, wAlto, textAlto;
  
  Image logo;
  
  /**
   * Asigna <b>white</b> al color de fondo del canvas.
   * @see java.awt.Canvas
   */
  public MiCanvas() {
    setBackground(Color.white);
  }
  
  /**
   * Se recibe una referencia a la imagen de nombre <logo.gif> cargada con <b>getImage</b>.
   * Almacena la información recibida; dibuja de nuevo el canvas actualizado con <b>repaint</b>
   * cada vez que llega un mensaje <b>setNuevo</b>.
   *
   * @param logo referencia a un objeto <b>Image</b>.
   * @param radio radio del polígono.
   * @param iColor índice del color en <code>colores</code>.
   * @param nLados número de lados del polígono.
   * @param bEstilo tipo de estilo (relleno o contorno).
   *
   * @see java.awt.Graphics#drawImage
   * @see java.applet.Applet#getImage
   * @see java.awt.Component#repaint
   * @see java.awt.Canvas
   */
  void setNuevo(Image logo, int radio, int iColor,int nLados,
  		boolean  bEstilo) {
    
    this.radio= radio; this.iColor= iColor;
    this.nLados= nLados; this.bEstilo= bEstilo;
    this.logo= logo;
    
    repaint();
  }
  
  /**
   * Salva la fuente del componente y usa otra. Imprime una cadena centrada
   * horizontalmente mediante <b>drawString</b>.
   * Obtiene según la información <b>FontMetrics</b> de <b>getFontMetrics</b>,
   * la anchura del texto (<b>stringWidth</b>) y su altura (<b>getHeight</b>).
   * Se rehabilita la fuente de trabajo previa.
   *
   * @param g gráficos asociados al componente.
   *
   * @see java.awt.Component#getFont()
   * @see java.awt.Font
   * @see java.awt.Graphics#setFont(java.awt.Font)
   * @see java.awt.Graphics#getFontMetrics()
   * @see java.awt.FontMetrics
   * @see java.awt.Graphics#drawString(java.lang.String, int, int)
   * @see java.awt.Canvas
   */
  void dibujaTexto(Graphics g) {
    // Takes the component's font, not the Graphics one. It is restored so that the labels in
    // dibujaPoligono use the component's font rather than the 24-point title font.
    Font oldFont = getFont();
    
    g.setFont(new Font("Helvetica", Font.BOLD, 24));
    String texto = "Polígono";
    FontMetrics fm = g.getFontMetrics();
    int textAncho = fm.stringWidth(texto);
    textAlto = fm.getHeight();
    // The baseline sits at one line height from the top. For example, wAncho 400 and textAncho 100
    // give x = 150.
    g.drawString(texto,(wAncho - textAncho)/2,textAlto);
    
    g.setFont(oldFont);
    
  }
  
  /**
   * Declara una instancia de <b>Polygon</b>.
   * Dicho polígono se completa con los vértices que se generan mediante las funciones
   * <b>Math.cos, Math.sin</b>, repartidos a ángulos iguales (2 Pi / <b>nLados</b>) sobre una
   * circunferencia de radio <b>radio</b> centrada en la zona bajo el título.
   * Se fija el color <b>setColor</b> y se rellena <b>fillPolygon</b> o se dibuja el contorno
   * <b>drawPolygon</b> según <code>bEstilo</code>.
   * En la esquina superior derecha se escriben el radio y el número de lados.
   *
   * @see java.lang.Math#sin
   * @see java.lang.Math#cos
   * @see java.awt.Graphics#setColor
   * @see java.awt.Graphics#fillPolygon
   * @see java.awt.Polygon
   * @see java.awt.Graphics#drawString
   * @see java.awt.Canvas
   */
  
  void dibujaPoligono(Graphics g) {
    int x1, y1;
    
    Polygon pol = new Polygon();
    for (int i=0; i < nLados;i++) {
      // The centre is the horizontal middle, and vertex 0 lies at angle 0, directly to the right.
      // Casting to int truncates toward zero.
      x1 = wAncho/2 + (int) (radio * Math.cos(2*Math.PI*i/ nLados));
      // The centre is the vertical middle of the area below the title. For example, wAlto 300 and
      // textAlto 30 give 30 + 135 = 165. Because screen y grows downward, the vertices run
      // clockwise.
      y1= textAlto+(wAlto-textAlto)/2 + (int) (radio * Math.sin(2*Math.PI*i/ nLados));
      pol.addPoint(x1, y1);
    }
    g.setColor(colores[iColor]);
    if (bEstilo)
      g.fillPolygon(pol);
    else
      g.drawPolygon(pol);
    
    g.setColor(Color.black);
    String texto = "radio=" + String.valueOf(radio);
    FontMetrics fm = g.getFontMetrics();
    int textAncho = fm.stringWidth(texto);
    // This overwrites the title height with the smaller font's height. paint resets it through
    // dibujaTexto before the next polygon.
    textAlto = fm.getHeight();
    // Right-aligned with a 10-pixel margin. The second label goes one line lower, at 2 * textAlto.
    g.drawString(texto,wAncho - textAncho-10,textAlto);
    
    texto = "n. lados=" + String.valueOf(nLados);
    textAncho = fm.stringWidth(texto);
    g.drawString(texto,wAncho - textAncho-10,2*textAlto);
    
  }
  
  /**
   * Obtenemos el <b>Dimension</b> actual del <b>Canvas</b> mediante <b>getSize()</b>.
   * Se salva en las variables <b>wAncho, wAlto</b>.
   * Se dibuja el título con <b>dibujaTexto</b> y el polígono con <b>dibujaPoligono</b>.
   * Si la imagen no es null, se dibuja con <b>drawImage</b>.
   * @see java.awt.Component#getSize
   * @see java.awt.Graphics#drawImage
   * @see java.awt.Canvas
   */
  public void paint(Graphics g) {
    // The size is read on every paint, so the drawing follows resizes.
    wAncho = getSize().width;
    wAlto = getSize().height;
    dibujaTexto(g);
    dibujaPoligono(g);
    
    // Drawn last, at the top-left, on top of the title. Passing this as observer lets the canvas
    // repaint as the image finishes loading.
    if(logo!= null)
      g.drawImage(logo, 0, 0, this);
  }
}

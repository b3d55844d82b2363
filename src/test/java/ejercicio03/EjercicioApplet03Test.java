/*
 * Drives the applet as a browser host would, then checks its controls and its painted canvas.
 * inicia builds one proxy that serves as both AppletStub and AppletContext, calls init, and places
 * the applet in a frame. Each test then fires the controls' own registered listeners directly and
 * inspects fields, or a bitmap rendered by pinta. centroY finds the row through the polygon's
 * centre so that colour checks land inside or across the shape, and the frame is disposed after
 * every test.
 */
package ejercicio03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import org.junit.After;
import org.junit.Test;

/**
 * Cada trabajo de ../shared/JOBS.md con el applet iniciado como lo hace su host: parámetros WIDTH
 * y HEIGHT, documento en la carpeta de logo.gif, init() y los controles por sus propios listeners.
 */
public class EjercicioApplet03Test {

  EjercicioApplet03 applet = new EjercicioApplet03();
  Frame marco = new Frame();

  /** Hace de host: AppletStub y AppletContext; pone el applet en un Frame con peers y dispuesto. */
  void inicia(String ancho) throws Exception {
    // The relative path resolves against the working directory, so tests must run from the project
    // root to reach the folder holding logo.gif.
    URL base = new File("src/main/jnlp").toURI().toURL();
    // getAppletContext returns the proxy itself, so the applet's image requests through its
    // context reach the getImage case below.
    Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppletStub.class, AppletContext.class}, (p, m, a) -> {
          switch (m.getName()) {
            // WIDTH echoes the caller's value, HEIGHT is fixed at 300, and any other parameter
            // yields null.
            case "getParameter": return "WIDTH".equals(a[0]) ? ancho : "HEIGHT".equals(a[0]) ? "300" : null;
            case "getDocumentBase": return base;
            case "getAppletContext": return p;
            case "getImage": return Toolkit.getDefaultToolkit().getImage((URL) a[0]);
            // Other methods return null, which only works for methods with reference return types.
            default: return null;
          }
        });
    // The stub must be set before init, since parameters and the document base are read through
    // it.
    applet.setStub((AppletStub) host);
    applet.init();
    // With a null layout the applet keeps the size init gave it, and pack creates peers and lays
    // out the applet's children.
    marco.setLayout(null);
    marco.add(applet);
    marco.pack();
  }

  @After
  public void cierra() {
    marco.dispose();
  }

  /** Pinta el canvas en una imagen, sobre su fondo blanco. */
  BufferedImage pinta() {
    // The canvas must already be laid out by inicia; a zero width or height would make this
    // constructor throw.
    BufferedImage img = new BufferedImage(applet.canvas.getWidth(), applet.canvas.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, img.getWidth(), img.getHeight());
    applet.canvas.paint(g);
    return img;
  }

  /** Ordenada del centro del polígono: bajo el título de 24 puntos. */
  int centroY(BufferedImage img) {
    Graphics g = img.getGraphics();
    g.setFont(new Font("Helvetica", Font.BOLD, 24));
    int textAlto = g.getFontMetrics().getHeight();
    // The title band takes one line height and the polygon is centred in the rest: with a line
    // height of 28 and a height of 300, this gives 28 + 136 = 164.
    return textAlto + (img.getHeight() - textAlto) / 2;
  }

  void pulsaDibuja() {
    for (ActionListener l : applet.btnDibuja.getActionListeners())
      l.actionPerformed(new ActionEvent(applet.btnDibuja, ActionEvent.ACTION_PERFORMED, "Dibuja"));
  }

  void pierdeFoco(String texto) {
    applet.textLados.setText(texto);
    // The selection is collapsed first, so a later full selection can only come from the listener.
    applet.textLados.select(0, 0);
    for (FocusListener l : applet.textLados.getFocusListeners())
      l.focusLost(new FocusEvent(applet.textLados, FocusEvent.FOCUS_LOST));
  }

  void seleccionTodo(String texto) {
    assertEquals(texto, applet.textLados.getText());
    assertEquals(0, applet.textLados.getSelectionStart());
    assertEquals(texto.length(), applet.textLados.getSelectionEnd());
  }

  @Test
  public void abreConHexagonoRojoRelleno() throws Exception {
    inicia("400");
    assertEquals(400, applet.getWidth());
    assertEquals(300, applet.getHeight());
    assertSame(applet.chkRelleno, applet.grupo.getSelectedCheckbox());
    assertEquals("6", applet.textLados.getText());
    assertEquals("50", applet.textRadio.getText());
    assertEquals(50, applet.sbRadio.getValue());
    assertEquals(10, applet.sbRadio.getMinimum());
    // The highest reachable value is the maximum minus the visible amount.
    assertEquals(100, applet.sbRadio.getMaximum() - applet.sbRadio.getVisibleAmount());
    assertEquals("rojo", applet.chColor.getSelectedItem());
    BufferedImage img = pinta();
    assertEquals(Color.red.getRGB(), img.getRGB(img.getWidth() / 2, centroY(img)));
  }

  @Test
  public void sinAnchoNumericoNoConstruyeControles() throws Exception {
    inicia("ancho");
    // A non-numeric WIDTH makes init return before adding any control.
    assertEquals(0, applet.getComponentCount());
  }

  @Test
  public void dibujaContornoAzulConLogo() throws Exception {
    inicia("400");
    applet.textLados.setText("5");
    applet.chColor.select("azul");
    applet.sbRadio.setValue(80);
    applet.grupo.setSelectedCheckbox(applet.chkContorno);
    pulsaDibuja();
    assertEquals(5, applet.canvas.nLados);
    assertEquals(80, applet.canvas.radio);
    MediaTracker mt = new MediaTracker(applet.canvas);
    mt.addImage(applet.canvas.logo, 0);
    // Image loading is asynchronous, so painting before the logo arrives would leave that corner
    // blank.
    mt.waitForAll();
    assertFalse(mt.isErrorAny());
    BufferedImage img = pinta();
    int y = centroY(img);
    // In outline mode the centre stays white, but the centre row must cross a blue edge somewhere.
    assertEquals(Color.white.getRGB(), img.getRGB(img.getWidth() / 2, y));
    boolean azul = false;
    for (int x = 0; x < img.getWidth(); x++)
      azul |= img.getRGB(x, y) == Color.blue.getRGB();
    assertTrue(azul);
    assertEquals(new Color(0xffd27f).getRGB(), img.getRGB(5, 5));
  }

  @Test
  public void dibujaRechazaMenosDeTresLadosYCampoVacio() throws Exception {
    inicia("400");
    for (String texto : new String[] {"2", ""}) {
      applet.textLados.setText(texto);
      pulsaDibuja();
      // Rejected input keeps the default six sides, loads no logo, and selects the whole field.
      assertEquals(6, applet.canvas.nLados);
      assertNull(applet.canvas.logo);
      seleccionTodo(texto);
    }
  }

  @Test
  public void barraEscribeElRadio() throws Exception {
    inicia("400");
    applet.sbRadio.setValue(80);
    for (AdjustmentListener l : applet.sbRadio.getAdjustmentListeners())
      l.adjustmentValueChanged(new AdjustmentEvent(applet.sbRadio,
          AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 80));
    assertEquals("80", applet.textRadio.getText());
  }

  @Test
  public void validaIntSeleccionaTextoYAceptaEnteros() throws Exception {
    inicia("400");
    pierdeFoco("abc");
    seleccionTodo("abc");
    pierdeFoco("12");
    // A valid integer leaves the collapsed selection untouched.
    assertEquals(0, applet.textLados.getSelectionEnd());
  }
}

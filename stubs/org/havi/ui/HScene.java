// Stand-in for the Blu-ray player's BD-J platform: a scene on the graphics plane (HAVi), shown in a 1920x1080 window.
package org.havi.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.Timer;

/**
 * What is drawn through getGraphics() lands on the graphics plane, an ARGB image the
 * size of the screen, which the window shows over black video. Without a display
 * (headless) there is only the plane. The keyboard stands in for the remote:
 * F1-F4 are the colour keys 403-406; other keys pass as they are.
 */
public class HScene extends Container {
    static final int WIDTH = 1920;
    static final int HEIGHT = 1080;

    private final BufferedImage plane = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
    private final BufferedImage screen = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
    private Frame window;
    private Timer refresh;
    private volatile long lastDrawn;
    private volatile long lastShown;
    private int backgroundMode;

    HScene(Rectangle bounds) {
        setLayout(null);
        setBounds(bounds);
        setFocusable(true);
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        window = new Frame("BD-J") {
            public void update(Graphics g) {
                paint(g);
            }

            public void paint(Graphics g) {
                showPlane(g);
            }
        };
        window.setUndecorated(true);
        window.setLayout(null);
        window.setBounds(0, 0, WIDTH, HEIGHT);
        window.setBackground(Color.black);
        window.add(this);
        // Keys reach the window when the scene has no focus: hand them to the scene.
        window.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
                forward(e);
            }

            public void keyReleased(KeyEvent e) {
                forward(e);
            }

            public void keyTyped(KeyEvent e) {
                forward(e);
            }
        });
        // Repaint the window until it has shown what was last drawn on the plane.
        refresh = new Timer(33, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (lastDrawn >= lastShown) {
                    window.repaint();
                }
            }
        });
        refresh.start();
    }

    public void setBackgroundMode(int mode) {
        backgroundMode = mode;
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (window != null) {
            window.setVisible(visible);
        }
    }

    /** Draws on the graphics plane. */
    public Graphics getGraphics() {
        lastDrawn = System.currentTimeMillis();
        Graphics2D g = plane.createGraphics();
        g.translate(getX(), getY());
        return g;
    }

    public Image createImage(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    protected void processKeyEvent(KeyEvent e) {
        int code = e.getKeyCode();
        if (code >= KeyEvent.VK_F1 && code <= KeyEvent.VK_F4) {
            e = new KeyEvent(this, e.getID(), e.getWhen(), e.getModifiersEx(), 403 + code - KeyEvent.VK_F1,
                    e.getKeyChar(), e.getKeyLocation());
        }
        super.processKeyEvent(e);
    }

    private void forward(KeyEvent e) {
        processKeyEvent(new KeyEvent(this, e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(),
                e.getKeyChar(), e.getKeyLocation()));
    }

    private void showPlane(Graphics g) {
        lastShown = System.currentTimeMillis();
        Graphics2D s = screen.createGraphics();
        s.setColor(Color.black);
        s.fillRect(0, 0, WIDTH, HEIGHT);
        s.drawImage(plane, 0, 0, null);
        s.dispose();
        g.drawImage(screen, 0, 0, null);
    }

    void dispose() {
        if (window != null) {
            refresh.stop();
            window.dispose();
            window = null;
        }
    }
}

/*
 * Builds a four-level object graph with Dagger: d.a() returns a factory b whose a(...) creates the
 * root component g from a Context, PlayerConfig, F and J.n. g.a() returns e, which creates an f
 * per PlaylistConfig; f.a() returns h, which creates an i per id, source and SourceLiveConfig; and
 * f's provider E_2 returns c, which creates a d_2. Each component fills its Provider fields in its
 * constructor, in a fixed order, and child components read their parents' fields directly, so a
 * child that depends on a parent provider gets that parent's single cached object. Nothing is
 * created until a getter such as g.getPlayer(), f.c(), f.b(), i.a() or d_2.a() calls get(). That
 * call then creates the object, and each DoubleCheck provider it depends on, once per component
 * instance.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.F.W;
import com.bitmovin.player.core.F.Y;
import com.bitmovin.player.core.F.a0;
import com.bitmovin.player.core.F.b0;
import com.bitmovin.player.core.F.f0;
import com.bitmovin.player.core.F.g0;
import com.bitmovin.player.core.F.j0;
import com.bitmovin.player.core.F.k0;
import com.bitmovin.player.core.F.m0;
import com.bitmovin.player.core.F.o0;
import com.bitmovin.player.core.F.q0;
import com.bitmovin.player.core.F.r;
import com.bitmovin.player.core.F.s0;
import com.bitmovin.player.core.F.t0;
import com.bitmovin.player.core.F.v0;
import com.bitmovin.player.core.F.x0;
import com.bitmovin.player.core.ads.U;
import com.bitmovin.player.core.ads.u;
import com.bitmovin.player.core.ads.y;
import com.bitmovin.player.core.ads2.A;
import com.bitmovin.player.core.ads2.C;
import com.bitmovin.player.core.ads2.s;
import com.bitmovin.player.core.ads2.w;
import com.bitmovin.player.core.ima.J;
import com.bitmovin.player.core.ima.L;
import com.bitmovin.player.core.m.t;
import com.bitmovin.player.core.m0.B;
import com.bitmovin.player.core.cast.X;
import com.bitmovin.player.core.cast.c0;
import com.bitmovin.player.core.cast.v;
import com.bitmovin.player.core.cast.z;
import com.bitmovin.player.core.playback.F;
import com.bitmovin.player.core.playback.I;
import com.bitmovin.player.core.playback.N;
import com.bitmovin.player.core.playback.Q;
import com.bitmovin.player.core.playback.V;
import com.bitmovin.player.core.playback.Z;
import com.bitmovin.player.core.playback.e0;
import com.bitmovin.player.core.playback.h0;
import com.bitmovin.player.core.playback.p0;
import com.bitmovin.player.core.playback2.E;
import com.bitmovin.player.core.playback2.G;
import com.bitmovin.player.core.playback2.K;
import com.bitmovin.player.core.playback2.x;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Generated dependency graph for the player, playlist and source scopes.
 */
public abstract class d {
    /**
     * Entry point for building a root component; each call returns a new factory with no state,
     * and each root it builds is wired independently of any other.
     */
    public static m.a a() {
        return new b();
    }

    /**
     * Holds no fields; its only job is to reject null inputs and then wire a fresh root graph.
     */
    private static final class b implements m.a {
        @Override
        public m a(Context context, PlayerConfig config, F contextHolder, com.bitmovin.player.core.J.n serviceRegistry) {
            // Preconditions.checkNotNull throws NullPointerException at the call site, before any
            // provider exists, so a null argument fails immediately rather than partway through
            // wiring.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(contextHolder);
            Preconditions.checkNotNull(serviceRegistry);
            // Each g gets its own new module object, which is passed only to the factories behind
            // d_3, e_3, h0 and j0.
            return new g(new com.bitmovin.player.core.F.d(), context, config, contextHolder, serviceRegistry);
        }
    }

    /**
     * Root component whose fields are all providers wired once in the constructor. They are not
     * private, so f, i, d_2 and the anonymous provider in f can read them directly as their own
     * dependencies.
     */
    private static final class g implements m {
        Provider A;
        Provider B;
        Provider C;
        Provider D;
        Provider E;
        Provider F_2;
        Provider G;
        Provider H;
        Provider I;
        Provider J_2;
        Provider K;
        Provider L;
        Provider M;
        Provider N;
        Provider O;
        Provider P;
        Provider Q;
        Provider R;
        Provider S;
        Provider T_2;
        Provider U;
        Provider V_2;
        Provider W;
        Provider X;
        Provider Y;
        Provider Z;
        Provider a0;
        Provider b_4;
        Provider b0;
        Provider c_3;
        Provider c0_2;
        Provider d_3;
        Provider d0;
        Provider e_3;
        Provider e0;
        Provider f_3;
        Provider f0;
        Provider g_3;
        Provider g0;
        Provider h_2;
        Provider h0;
        Provider i_2;
        Provider i0;
        Provider j_2;
        Provider j0;
        Provider k_3;
        Provider k0;
        Provider l_2;
        Provider m_2;
        Provider n_2;
        Provider o;
        Provider p_2;
        Provider q_2;
        Provider r_2;
        Provider s;
        Provider t_2;
        Provider u;
        Provider v;
        Provider w;
        Provider x;
        Provider y_2;
        Provider z;
        /**
         * Self reference handed to e in a(), so every playlist component built from this root
         * points back at this exact instance and shares its cached providers.
         */
        private final g a = this;

        /**
         * The wiring is split across three methods that must run in this order. Each later method
         * passes fields assigned by an earlier one into new factories, for example c() reads U and
         * Y from b(), and b() reads f_3 and i_2 from a(). A factory receives the Provider
         * reference at that moment, so a field not yet assigned would be passed as null.
         */
        g(com.bitmovin.player.core.F.d module, Context context, PlayerConfig config, F contextHolder,
                com.bitmovin.player.core.J.n serviceRegistry) {
            a(module, context, config, contextHolder, serviceRegistry);
            b(module, context, config, contextHolder, serviceRegistry);
            c(module, context, config, contextHolder, serviceRegistry);
        }

        /**
         * Wires the providers that depend only on the constructor inputs or on each other. f_3,
         * built here, is passed to many factories in every component type, so it has to exist
         * before nearly anything else.
         */
        private void a(com.bitmovin.player.core.F.d module, Context context, PlayerConfig config, F contextHolder,
                com.bitmovin.player.core.J.n serviceRegistry) {
            // InstanceFactory wraps the PlayerConfig that already exists, so there is nothing to
            // create, and get() returns this same object on every call.
            b_4 = InstanceFactory.create(config);
            // The nested assignments run innermost first: c_3 wraps the Context, then d_3, e_3 and
            // f_3 are built on top of it, so each field is set before the enclosing factory call
            // receives it.
            f_3 = DoubleCheck.provider(com.bitmovin.player.core.I.g.a(e_3 = DoubleCheck.provider(com.bitmovin.player.core.F.f.a(module,
                    d_3 = DoubleCheck.provider(com.bitmovin.player.core.F.g.a(module, c_3 = InstanceFactory.create(context)))))));
            g_3 = DoubleCheck.provider(com.bitmovin.player.core.t.k.a());
            // i_2 combines g_3 with h_2, which comes from the PlayerConfig alone; f reads a.i_2 to
            // build its own e_3 and h_2.
            Provider provider = h_2 = DoubleCheck.provider(m0.a(b_4));
            i_2 = DoubleCheck.provider(com.bitmovin.player.core.t.e.a(g_3, provider));
            j_2 = DoubleCheck.provider(com.bitmovin.player.core.p.c.a(c_3, b_4));
            // k_3, l_2 and m_2 form a chain rooted in the Context. l_2 is kept as a field because
            // f.j_2, g0 and i.m_2 read it separately from m_2.
            m_2 = DoubleCheck.provider(com.bitmovin.player.core.C.d.a(l_2 = DoubleCheck.provider(com.bitmovin.player.core.C.b.a(k_3 = DoubleCheck.provider(com.bitmovin.player.core.C.j.a(c_3)))),
                    f_3));
            // n_2 is stored because, besides feeding o, it is passed straight to d0 in c(). o is
            // read by q_2, r_2, y_2, C, F_2, V_2, c0_2 and by f.k_3.
            o = DoubleCheck.provider(com.bitmovin.player.core.F.q.a(n_2 = DoubleCheck.provider(r.a())));
            p_2 = InstanceFactory.create(contextHolder);
            Provider provider1 = q_2 = DoubleCheck.provider(com.bitmovin.player.core.p.h.a(o));
            // r_2 depends on the contextHolder wrapper p_2 plus j_2, m_2 and q_2, all assigned
            // above, so this line cannot move earlier in the method.
            r_2 = DoubleCheck.provider(com.bitmovin.player.core.s.b.a(o, f_3, p_2, j_2, m_2, provider1));
            s = DoubleCheck.provider(t.a(i_2));
            Provider provider2 = t_2 = DoubleCheck.provider(com.bitmovin.player.core.f0.e.a(b_4));
            u = DoubleCheck.provider(com.bitmovin.player.core.f0.g.a(c_3, provider2, b_4));
            v = DoubleCheck.provider(com.bitmovin.player.core.J.c.a());
            // w exists only to feed x; x is then shared by y_2 and C, so both receive the same
            // cached object.
            Provider provider3 = x = DoubleCheck.provider(com.bitmovin.player.core.K.b.a(w = DoubleCheck.provider(com.bitmovin.player.core.K.d.a())));
            y_2 = DoubleCheck.provider(com.bitmovin.player.core.J.m.a(o, provider3, m_2));
            // z is built from the Context and PlayerConfig. Besides C in b(), it is read by i0 in
            // c() and by f.C0.
            z = DoubleCheck.provider(com.bitmovin.player.core.F.p.a(c_3, b_4));
        }

        /**
         * Second wiring step. It reads c_3, i_2, o, f_3, u, v, x, y_2, z, j_2, b_4 and e_3 from
         * a(). It must finish before c(), which consumes C, E, F_2, G, K, L, M, N, P, S, T_2, U,
         * V_2, W and Y.
         */
        private void b(com.bitmovin.player.core.F.d module, Context context, PlayerConfig config, F contextHolder,
                com.bitmovin.player.core.J.n serviceRegistry) {
            A = DoubleCheck.provider(com.bitmovin.player.core.N.b.a());
            // The service registry is wrapped like the other constructor inputs and passed to C as
            // its last dependency; the cast to Factory holds because InstanceFactory implements
            // that interface.
            Factory factory = (Factory) (B = InstanceFactory.create(serviceRegistry));
            // C takes the widest set of root-level dependencies in this method and is read
            // throughout: by F_2 below, by c0_2 and d0 in c(), and by many providers in f and i
            // through a.C.
            C = DoubleCheck.provider(com.bitmovin.player.core.J.k.a(c_3, i_2, o, f_3, u, v, x, y_2, z, A, factory));
            Provider provider = D = DoubleCheck.provider(com.bitmovin.player.core.z.f.a());
            E = DoubleCheck.provider(com.bitmovin.player.core.z.c.a(f_3, j_2, provider));
            F_2 = DoubleCheck.provider(V.a(o, i_2, f_3, C));
            G = DoubleCheck.provider(com.bitmovin.player.core.G.l.a());
            H = DoubleCheck.provider(com.bitmovin.player.core.O0.d.a(c_3, f_3));
            Provider provider1 = J_2 = DoubleCheck.provider(com.bitmovin.player.core.M0.j.a(I = DoubleCheck.provider(x0.a())));
            K = DoubleCheck.provider(com.bitmovin.player.core.M0.e.a(f_3, H, provider1));
            L = DoubleCheck.provider(com.bitmovin.player.core.H0.f.a(f_3));
            M = DoubleCheck.provider(com.bitmovin.player.core.l0.c.a(f_3));
            N = DoubleCheck.provider(com.bitmovin.player.core.F.j.a());
            Provider provider2 = O = DoubleCheck.provider(y.a(f_3));
            P = DoubleCheck.provider(com.bitmovin.player.core.F.l.a(c_3, b_4, i_2, provider2));
            Q = DoubleCheck.provider(com.bitmovin.player.core.F.k.a(b_4));
            // R is kept as a field because, besides feeding S, f.I0 reads a.R directly.
            Provider provider3 = R = DoubleCheck.provider(J.a());
            S = DoubleCheck.provider(com.bitmovin.player.core.F.n.a(c_3, f_3, Q, provider3, b_4));
            // T_2 and U are both fields because each is read on its own later: c0_2, f.h0_2, f.R
            // and f.T_2 use T_2, while V_2, Z and several f providers use U.
            Provider provider4 = U = DoubleCheck.provider(o0.a(T_2 = DoubleCheck.provider(com.bitmovin.player.core.J0.q.a()),
                    c_3));
            V_2 = DoubleCheck.provider(c0.a(o, i_2, f_3, provider4));
            W = DoubleCheck.provider(com.bitmovin.player.core.cast.F.a(e_3, f_3));
            // X exists only to feed Y; W and X both reuse e_3, the module-derived provider from
            // a().
            Provider provider5 = X = DoubleCheck.provider(com.bitmovin.player.core.I.i.a(e_3));
            Y = DoubleCheck.provider(com.bitmovin.player.core.n.r.a(i_2, f_3, provider5));
        }

        /**
         * Last wiring step. d0, which getPlayer() returns, can only be built here because it needs
         * c0_2 from this method plus providers from both earlier methods.
         */
        private void c(com.bitmovin.player.core.F.d module, Context context, PlayerConfig config, F contextHolder,
                com.bitmovin.player.core.J.n serviceRegistry) {
            Z = DoubleCheck.provider(com.bitmovin.player.core.cast.T.a(U, Y));
            Provider provider = a0 = DoubleCheck.provider(com.bitmovin.player.core.O.l.a());
            // b0 reuses G and j_2 rather than building new ones, and c0_2 takes b0 together with C
            // and T_2, so all of them stay the single cached instances of this root.
            Provider provider1 = b0 = DoubleCheck.provider(com.bitmovin.player.core.G.g.a(G, c_3, j_2, f_3, provider));
            Provider provider2 = c0_2 = DoubleCheck.provider(com.bitmovin.player.core.H.c.a(o, f_3, provider1, C, T_2));
            // The first get() on d0 creates the object and each cached provider reachable from
            // this list. Two getPlayer() calls on the same g therefore return the same Player,
            // while a second g built by b.a() has its own.
            d0 = DoubleCheck.provider(com.bitmovin.player.core.a.d.a(b_4, e_3, f_3, i_2, j_2, m_2, r_2, s, C, E, F_2, G,
                    K, L, M, N, P, S, V_2, W, Z, provider2, n_2));
            // The providers from here on are not inputs of d0 and exist for the child components:
            // f reads e0, f0, g0, h0 and i0, and i reads f0, i0, j0 and k0.
            e0 = DoubleCheck.provider(com.bitmovin.player.core.J0.l.a());
            f0 = DoubleCheck.provider(com.bitmovin.player.core.J0.g.a(c_3));
            g0 = DoubleCheck.provider(com.bitmovin.player.core.p.e.a(l_2));
            h0 = DoubleCheck.provider(com.bitmovin.player.core.F.h.a(module, c_3));
            i0 = DoubleCheck.provider(com.bitmovin.player.core.g0.l.a(c_3, b_4, z));
            j0 = DoubleCheck.provider(com.bitmovin.player.core.F.e.a(module, c_3));
            k0 = DoubleCheck.provider(com.bitmovin.player.core.Z.g.a(E));
        }

        @Override
        public Player getPlayer() {
            // The cast is needed because the fields are raw Provider types. The object and its
            // whole dependency tree are created on the first call, not in the constructor.
            return (Player) d0.get();
        }

        @Override
        public com.bitmovin.player.core.E.i.a a() {
            // Returns a new lightweight factory on each call that holds only this root. Every f it
            // creates shares this g's cached providers, so root-level objects are common to all
            // playlist components made from one g.
            return new e(a);
        }
    }

    /**
     * Child component built per PlaylistConfig. Its providers mix its own fields with the
     * parent's, read as a.xxx, and its own fields are in turn read by i, d_2 and the anonymous
     * provider E_2.
     */
    private static final class f implements com.bitmovin.player.core.E.i {
        Provider A_2;
        Provider A0;
        Provider B_2;
        Provider B0;
        Provider C_3;
        Provider C0;
        Provider D;
        Provider D0;
        Provider E_2;
        Provider E0;
        Provider F_2;
        Provider F0;
        Provider G_2;
        Provider G0;
        Provider H;
        Provider H0;
        Provider I_2;
        Provider I0;
        Provider J;
        Provider J0;
        Provider K;
        Provider K0;
        Provider L_2;
        Provider L0;
        Provider M;
        Provider M0;
        Provider N_2;
        Provider N0;
        Provider O;
        Provider O0;
        Provider P;
        Provider Q_3;
        Provider R;
        Provider S;
        Provider T_2;
        Provider U;
        Provider V_2;
        Provider W;
        Provider X_2;
        Provider Y;
        Provider Z_2;
        Provider a0;
        Provider b0;
        Provider c_3;
        Provider c0;
        Provider d_3;
        Provider d0;
        Provider e_3;
        Provider e0_2;
        Provider f_3;
        Provider f0;
        Provider g_3;
        Provider g0;
        Provider h_2;
        Provider h0_2;
        Provider i_2;
        Provider i0;
        Provider j_2;
        Provider j0_2;
        Provider k_3;
        Provider k0_2;
        Provider l_2;
        Provider l0;
        Provider m_2;
        Provider m0;
        Provider n;
        Provider n0;
        Provider o_2;
        Provider o0;
        Provider p_2;
        Provider p0_2;
        Provider q_2;
        Provider q0_2;
        Provider r_2;
        Provider r0;
        Provider s_2;
        Provider s0;
        Provider t;
        Provider t0;
        Provider u_3;
        Provider u0;
        Provider v_2;
        Provider v0;
        Provider w_2;
        Provider w0;
        Provider x_2;
        Provider x0;
        Provider y_2;
        Provider y0;
        Provider z_2;
        Provider z0;
        /**
         * Self reference passed to h and, through E_2, to c, so source components and d_2
         * instances read this exact playlist instance's providers.
         */
        private final f b_4 = this;
        /**
         * Parent root component whose cached providers this component reuses instead of creating
         * its own.
         */
        private final g a;

        f(g playerComponent, PlaylistConfig config) {
            // Assigned first because the wiring methods dereference a immediately; a later
            // assignment would fail with a NullPointerException at the first read such as a.b_4.
            a = playerComponent;
            // The four wiring methods depend on this order. a() creates the base providers (c_3,
            // e_3, g_3, k_3, p_2 and more) and b() uses them. c() uses results of b() such as X_2,
            // Y, Z_2, T_2 and U, and d() uses z_2 from a() and C_3 from b(). In the class body the
            // methods appear in a different order than they run.
            a(config);
            b(config);
            c(config);
            d(config);
        }

        /**
         * Third wiring step. Its last provider y0, returned by c(), depends on many earlier
         * providers from this and the preceding steps, so it has to be assigned last here.
         */
        private void c(PlaylistConfig config) {
            // a0 combines Y and Z_2 from b() and is then shared by d0, f0 and u0 below, so all
            // three see one instance.
            a0 = DoubleCheck.provider(q0.a(Y, Z_2));
            Provider provider = b0 = DoubleCheck.provider(G.a(X_2));
            // b0, built from X_2, feeds c0, and c0 is reused by d0, e0_2 and y0 within this
            // component.
            Provider provider1 = c0 = DoubleCheck.provider(com.bitmovin.player.core.y.h.a(this.k_3, this.e_3, q_2,
                    provider));
            d0 = DoubleCheck.provider(Z.a(this.k_3, this.e_3, a.f_3, v_2, a0, provider1));
            // Locals copying k_3 and e_3 shadow the fields of the same name for the rest of the
            // method, which is why later lines write this.k_3 and this.e_3 explicitly. The same
            // applies to g_3 and c_3 further down, and the locals hold the same Provider objects
            // as the fields.
            Provider k_3 = this.k_3;
            Provider e_3 = this.e_3;
            g playerComponent = a;
            // e0_2 mixes this playlist's k_3, e_3, g_3 and c0 with the parent's f_3 and C; the
            // parent instances are shared with every other f built from the same g.
            e0_2 = DoubleCheck.provider(E.a(k_3, e_3, playerComponent.f_3, this.g_3, playerComponent.C, c0));
            f0 = DoubleCheck.provider(com.bitmovin.player.core.H0.b.a(this.e_3, f_3, this.g_3, a.f_3, j_2, T_2, v_2, a0));
            g0 = DoubleCheck.provider(com.bitmovin.player.core.m.r.a(this.g_3, a.s));
            g playerComponent2 = a;
            // h0_2 depends only on parent providers but is cached per playlist, so each f gets its
            // own instance; i.w and i.y read it through b_4.h0_2.
            Provider provider2 = h0_2 = DoubleCheck.provider(com.bitmovin.player.core.o.g.a(playerComponent2.C, playerComponent2.T_2));
            i0 = DoubleCheck.provider(com.bitmovin.player.core.m.h.a(this.k_3, this.e_3, a.v, provider2));
            Provider k_31 = this.k_3;
            Provider e_31 = this.e_3;
            g playerComponent3 = a;
            j0_2 = DoubleCheck.provider(com.bitmovin.player.core.v0.e.a(k_31, e_31, playerComponent3.f_3, this.g_3,
                    playerComponent3.C, playerComponent3.y_2));
            k0_2 = DoubleCheck.provider(com.bitmovin.player.core.X.b.a(this.e_3, this.g_3, a.C));
            Provider k_32 = this.k_3;
            Provider e_32 = this.e_3;
            Provider g_3 = this.g_3;
            g playerComponent4 = a;
            l0 = DoubleCheck.provider(B.a(k_32, e_32, g_3, playerComponent4.f_3, playerComponent4.C));
            m0 = DoubleCheck.provider(com.bitmovin.player.core.p0.j.a(this.e_3, this.k_3, w_2));
            // n0 wraps s_2 with the parent's PlayerConfig provider and is used only by o0 on the
            // next line.
            Provider provider3 = n0 = DoubleCheck.provider(p0.a(s_2, a.b_4));
            o0 = DoubleCheck.provider(Q.a(this.e_3, this.g_3, this.k_3, s_2, l_2, p_2, provider3));
            p0_2 = DoubleCheck.provider(com.bitmovin.player.core.u0.i.a(X_2, a.f_3, this.g_3));
            q0_2 = DoubleCheck.provider(com.bitmovin.player.core.o0.k.a(X_2, a.f_3, this.g_3));
            r0 = DoubleCheck.provider(com.bitmovin.player.core.n.Z.a(this.e_3, X_2));
            s0 = DoubleCheck.provider(com.bitmovin.player.core.n.V.a(this.e_3, X_2));
            Provider provider4 = t0 = DoubleCheck.provider(com.bitmovin.player.core.M0.g.a());
            Provider e_33 = this.e_3;
            g playerComponent5 = a;
            // u0 gathers many providers from this method and from b(), including Z_2, b0, a0,
            // p0_2, q0_2, r0, s0, L_2, U, S and W, so it can only be wired after all of them.
            Provider provider5 = u0 = DoubleCheck.provider(h0.a(e_33, playerComponent5.U, X_2, playerComponent5.f_3,
                    playerComponent5.j_2, Z_2, b0, a0, p0_2, q0_2, r0, s0, L_2, provider4, U, S, W));
            Provider e_34 = this.e_3;
            g playerComponent6 = a;
            v0 = DoubleCheck.provider(v.a(e_34, playerComponent6.f_3, this.g_3, f0, v_2, N_2, T_2, provider5,
                    com.bitmovin.player.core.cast.X));
            w0 = DoubleCheck.provider(com.bitmovin.player.core.p0.p.a(this.k_3, this.e_3, X_2));
            Provider provider6 = x0 = DoubleCheck.provider(com.bitmovin.player.core.n0.m.a(this.k_3, this.e_3, X_2));
            Provider c_3 = this.c_3;
            Provider e_35 = this.e_3;
            g playerComponent7 = a;
            y0 = DoubleCheck.provider(com.bitmovin.player.core.p.l.a(c_3, e_35, playerComponent7.f_3, f_3, this.g_3, j_2,
                    N_2, O, P, Q_3, d0, e0_2, f0, g0, i0, j0_2, k0_2, l0, m0, c0, o0, com.bitmovin.player.core.factory.W, T_2, u0, v0,
                    w0, provider6));
        }

        /**
         * Fourth wiring step. L0 combines z0, D0, I0 and K0 built in this method. L0, M0 and O0
         * are later read by d_2 and i, which are only created from an f whose constructor has
         * finished.
         */
        private void d(PlaylistConfig config) {
            g playerComponent = a;
            // z0 reads the parent's f_3, e_3 and b_4 together with this playlist's p_2, q_2, e_3,
            // k_3 and v_2. Here an unprefixed e_3 is this component's field, while
            // playerComponent.e_3 is the parent's.
            z0 = DoubleCheck.provider(com.bitmovin.player.core.j.c.a(playerComponent.f_3, this.p_2, q_2, e_3, this.k_3,
                    v_2, playerComponent.e_3, playerComponent.b_4));
            // A0 receives two factories created inline that are not stored in any field or wrapped
            // in DoubleCheck here, so no other provider in this graph receives them.
            A0 = DoubleCheck.provider(A.a(e_3, a.f_3, q_2, v_2, com.bitmovin.player.core.c.y.a(),
                    com.bitmovin.player.core.c.G.a()));
            // B0 takes z_2 from a(). C0 then wraps B0 with the parent's z and PlayerConfig, and D0
            // receives A0, C0 and C_3 from b().
            Provider provider = B0 = DoubleCheck.provider(s.a(z_2, a.f_3));
            g playerComponent2 = a;
            Provider provider1 = C0 = DoubleCheck.provider(C.a(provider, playerComponent2.z, playerComponent2.b_4));
            Provider k_3 = this.k_3;
            Provider p_2 = this.p_2;
            g playerComponent3 = a;
            D0 = DoubleCheck.provider(w.a(k_3, p_2, playerComponent3.f_3, A0, e_3, C_3, z_2, playerComponent3.b_4,
                    provider1));
            // E0 is shared by F0 and I0, while G0 and H0 are fields only so they can be handed to
            // I0.
            Provider provider2 = E0 = DoubleCheck.provider(com.bitmovin.player.core.g.l.a(this.k_3));
            F0 = DoubleCheck.provider(com.bitmovin.player.core.g.h.a(this.k_3, a.f_3, provider2));
            G0 = DoubleCheck.provider(com.bitmovin.player.core.g.o.a());
            Provider provider3 = H0 = DoubleCheck.provider(L.a(e_3, this.k_3, a.b_4));
            g playerComponent4 = a;
            I0 = DoubleCheck.provider(com.bitmovin.player.core.g.q.a(playerComponent4.R, this.k_3, e_3,
                    playerComponent4.f_3, playerComponent4.m_2, playerComponent4.b_4, com.bitmovin.player.core.playback.Q, this.p_2, q_2,
                    v_2, com.bitmovin.player.core.playback.N, E0, F0, G0, provider3, playerComponent4.S));
            g playerComponent5 = a;
            // J0 comes from the parent's i0 and f_3 and is used only to build K0, which L0 then
            // consumes.
            Provider provider4 = J0 = DoubleCheck.provider(com.bitmovin.player.core.h.d.a(playerComponent5.i0,
                    playerComponent5.f_3));
            Provider provider5 = K0 = DoubleCheck.provider(com.bitmovin.player.core.h.b.a(this.k_3, this.p_2, a.f_3,
                    provider4));
            // d_2 reads L0 as b.L0 in three of its providers, so every d_2 made from this f shares
            // one L0.
            L0 = DoubleCheck.provider(com.bitmovin.player.core.ads.F.a(a.f_3, z0, D0, I0, provider5));
            M0 = DoubleCheck.provider(com.bitmovin.player.core.J0.j.a());
            // N0 exists only to feed O0. M0 and O0 are not used inside f itself but are read by i:
            // M0 by E, H and X, and O0 by H.
            O0 = DoubleCheck.provider(com.bitmovin.player.core.r0.d.a(N0 = DoubleCheck.provider(com.bitmovin.player.core.q0.b.a())));
        }

        /**
         * First wiring step. It wraps the PlaylistConfig and builds the base providers e_3, g_3,
         * k_3 and p_2, which many later steps and every i and d_2 read.
         */
        private void a(PlaylistConfig config) {
            // c_3 wraps the PlaylistConfig and goes into d_3 here, into f_3 below and into y0 in
            // c().
            Factory factory = (Factory) (c_3 = InstanceFactory.create(config));
            // d_3 combines the parent's PlayerConfig provider with the playlist config and is read
            // only to build e_3 on the next line.
            Provider provider = d_3 = DoubleCheck.provider(k0.a(a.b_4, factory));
            // e_3 joins the parent's i_2 with d_3. It is passed to a large share of later
            // factories here and to i as b_4.e_3.
            Provider provider1 = this.e_3 = DoubleCheck.provider(com.bitmovin.player.core.t.c.a(a.i_2, provider));
            g playerComponent = a;
            // f_3 is what b() returns. Because it is cached, every call to b() on the same f
            // yields the object created on the first call from the parent's f_3 and b_4 plus e_3
            // and c_3.
            Provider provider2 = f_3 = DoubleCheck.provider(com.bitmovin.player.core.p.s.a(playerComponent.f_3, provider1,
                    c_3, playerComponent.b_4));
            // g_3 is derived from e_3 and f_3 and is read by h_2, i_2, j_2 and many others,
            // including i through b_4.g_3.
            Provider provider3 = g_3 = DoubleCheck.provider(com.bitmovin.player.core.p.p.a(this.e_3, provider2));
            h_2 = DoubleCheck.provider(com.bitmovin.player.core.f0.k.a(a.i_2, provider3));
            Provider provider4 = i_2 = DoubleCheck.provider(com.bitmovin.player.core.f0.i.a(g_3));
            g playerComponent2 = a;
            // j_2 draws on both levels: the parent's f_3, b_4, u, t_2, C and l_2, and this
            // playlist's g_3, h_2 and i_2. h_2 and i_2 are used only here.
            j_2 = DoubleCheck.provider(N.a(playerComponent2.f_3, playerComponent2.b_4, g_3, playerComponent2.u, h_2,
                    playerComponent2.t_2, provider4, playerComponent2.C, playerComponent2.l_2));
            // k_3 is built from the parent's o alone yet cached per playlist, so each f has its
            // own k_3 while all share the same parent o; i.g_3 is derived from it.
            Provider provider5 = this.k_3 = DoubleCheck.provider(com.bitmovin.player.core.o.b.a(a.o));
            Provider e_3 = this.e_3;
            g playerComponent3 = a;
            l_2 = DoubleCheck.provider(com.bitmovin.player.core.y.b.a(e_3, playerComponent3.C, playerComponent3.e0,
                    provider5, playerComponent3.b_4, g_3));
            // m_2, derived from g_3, feeds only n, and n feeds only p_2; o_2 is shared by p_2 and
            // by I_2 in b().
            n = DoubleCheck.provider(com.bitmovin.player.core.y.f.a(m_2 = DoubleCheck.provider(com.bitmovin.player.core.m.b.a(g_3))));
            Provider provider6 = o_2 = DoubleCheck.provider(com.bitmovin.player.core.y.d.a(a.C));
            Provider k_3 = this.k_3;
            Provider e_31 = this.e_3;
            g playerComponent4 = a;
            p_2 = DoubleCheck.provider(com.bitmovin.player.core.y.k.a(k_3, e_31, playerComponent4.f_3,
                    playerComponent4.j_2, playerComponent4.C, l_2, n, provider6, g_3));
            q_2 = DoubleCheck.provider(com.bitmovin.player.core.y.v.a(this.e_3, g_3, a.C));
            Provider k_31 = this.k_3;
            Provider e_32 = this.e_3;
            g playerComponent5 = a;
            r_2 = DoubleCheck.provider(com.bitmovin.player.core.y.N.a(k_31, e_32, playerComponent5.b_4,
                    playerComponent5.f_3));
            // s_2 depends on p_2, so it must follow it; s_2 is then used by u_3 below and by n0
            // and o0 in c().
            s_2 = DoubleCheck.provider(com.bitmovin.player.core.playback.T.a(this.e_3, g_3, p_2));
            Provider provider7 = t = DoubleCheck.provider(x.a(this.e_3));
            Provider k_32 = this.k_3;
            Provider e_33 = this.e_3;
            g playerComponent6 = a;
            // u_3 is built inline and stored, but only v_2 reads it. v_2 pairs it with p_2 and is
            // then shared by N_2, d0, f0, v0, z0, A0 and I0.
            v_2 = DoubleCheck.provider(j0.a(u_3 = DoubleCheck.provider(I.a(k_32, e_33, playerComponent6.f_3,
                    playerComponent6.j_2, playerComponent6.C, g_3, s_2, provider7)), p_2));
            Provider e_34 = this.e_3;
            g playerComponent7 = a;
            w_2 = DoubleCheck.provider(com.bitmovin.player.core.p0.f.a(e_34, playerComponent7.f_3, playerComponent7.C));
            g playerComponent8 = a;
            x_2 = DoubleCheck.provider(com.bitmovin.player.core.u0.d.a(playerComponent8.f_3, playerComponent8.f0, g_3,
                    playerComponent8.j_2, playerComponent8.C, playerComponent8.u, playerComponent8.e_3));
            g playerComponent9 = a;
            y_2 = DoubleCheck.provider(com.bitmovin.player.core.o0.g.a(playerComponent9.f_3, g_3, playerComponent9.j_2,
                    playerComponent9.C, playerComponent9.u, playerComponent9.e_3));
            // z_2 has no inputs but is cached per playlist, so D, B0, D0 and d_2's m, which all
            // read it, share one instance within this f.
            z_2 = DoubleCheck.provider(com.bitmovin.player.core.k.i.a());
            // A_2 is derived from the parent's PlayerConfig and is read only by B_2 at the start
            // of b().
            A_2 = DoubleCheck.provider(com.bitmovin.player.core.F.c.a(a.b_4));
        }

        /**
         * Second wiring step. It needs e_3, g_3, k_3, p_2, q_2, r_2, v_2, w_2, x_2, y_2, z_2 and
         * A_2 from a(), and it produces the providers that c() and d() consume.
         */
        private void b(PlaylistConfig config) {
            // The nested assignment runs innermost first, so B_2 is built from A_2 and then C_3
            // from B_2; C_3 is read by D here and by D0 in d().
            Provider provider = C_3 = DoubleCheck.provider(com.bitmovin.player.core.F.b.a(B_2 = DoubleCheck.provider(com.bitmovin.player.core.d.c.a(A_2))));
            D = DoubleCheck.provider(com.bitmovin.player.core.e.c.a(this.k_3, provider, z_2));
            // E_2 is a plain Provider, not wrapped in DoubleCheck, so each get() returns a new c
            // factory. Those factories differ as objects, but all point at the same g and this f.
            Provider factoryProvider = E_2 = new Provider() {
                @Override
                public com.bitmovin.player.core.E.h.a get() {
                    // f.this.b_4 is this playlist component itself, so the nested factory can give
                    // each d_2 a reference to it.
                    return new c(f.this.a, f.this.b_4);
                }
            };
            g playerComponent = a;
            Provider provider1 = F_2 = DoubleCheck.provider(com.bitmovin.player.core.b.I.a(playerComponent.f_3,
                    playerComponent.b_4, com.bitmovin.player.core.playback.N, z_2, D, factoryProvider, playerComponent.S));
            // G_2 wraps F_2 with k_3 and e_3. Both feed N_2 later, and i reads F_2 as b_4.F_2.
            G_2 = DoubleCheck.provider(u.a(this.k_3, this.e_3, provider1));
            g playerComponent2 = a;
            H = DoubleCheck.provider(com.bitmovin.player.core.u0.l.a(playerComponent2.y_2, playerComponent2.e0));
            Provider k_3 = this.k_3;
            g playerComponent3 = a;
            // I_2 feeds only J, whose other inputs are g_3 and the parent's m_2, C and g0.
            Provider provider2 = I_2 = DoubleCheck.provider(com.bitmovin.player.core.p.v.a(k_3, playerComponent3.C,
                    playerComponent3.f_3, this.g_3, o_2));
            Provider g_3 = this.g_3;
            g playerComponent4 = a;
            J = DoubleCheck.provider(com.bitmovin.player.core.q.c.a(g_3, playerComponent4.m_2, playerComponent4.C,
                    provider2, playerComponent4.g0));
            g playerComponent5 = a;
            K = DoubleCheck.provider(com.bitmovin.player.core.N.d.a(playerComponent5.b_4, this.e_3, playerComponent5.g0,
                    this.g_3, playerComponent5.A));
            L_2 = DoubleCheck.provider(com.bitmovin.player.core.l0.f.a(p_2));
            g playerComponent6 = a;
            Provider provider3 = M = DoubleCheck.provider(com.bitmovin.player.core.M0.b.a(playerComponent6.f_3, this.g_3,
                    playerComponent6.H, com.bitmovin.player.core.playback2.K, playerComponent6.J_2));
            Provider e_3 = this.e_3;
            g playerComponent7 = a;
            N_2 = DoubleCheck.provider(com.bitmovin.player.core.playback.L.a(e_3, playerComponent7.f_3, playerComponent7.j_2,
                    p_2, q_2, r_2, v_2, w_2, x_2, y_2, F_2, G_2, H, J, K, L_2, provider3, com.bitmovin.player.core.playback2.K,
                    playerComponent7.u, playerComponent7.C));
            Provider k_31 = this.k_3;
            Provider e_31 = this.e_3;
            g playerComponent8 = a;
            O = DoubleCheck.provider(com.bitmovin.player.core.r.c.a(k_31, e_31, playerComponent8.f_3,
                    playerComponent8.p_2, playerComponent8.j_2, playerComponent8.h0, playerComponent8.q_2,
                    playerComponent8.e0));
            Provider e_32 = this.e_3;
            g playerComponent9 = a;
            // P, Q_3 and O are all consumed by y0 in c(), and P also feeds U below.
            P = DoubleCheck.provider(com.bitmovin.player.core.H0.d.a(e_32, playerComponent9.C, playerComponent9.f_3,
                    this.g_3));
            Provider e_33 = this.e_3;
            g playerComponent10 = a;
            Q_3 = DoubleCheck.provider(com.bitmovin.player.core.playback.A.a(e_33, playerComponent10.f_3, playerComponent10.C));
            g playerComponent11 = a;
            // R and S must come before T_2, which takes both; S is also read by V_2, X_2 and by u0
            // in c().
            R = DoubleCheck.provider(com.bitmovin.player.core.n.m.a(playerComponent11.T_2, this.k_3,
                    playerComponent11.f_3));
            g playerComponent12 = a;
            Provider provider4 = S = DoubleCheck.provider(com.bitmovin.player.core.n.B.a(playerComponent12.U, this.g_3,
                    playerComponent12.i_2, this.k_3));
            g playerComponent13 = a;
            T_2 = DoubleCheck.provider(X.a(playerComponent13.b_4, playerComponent13.T_2, this.g_3, playerComponent13.U,
                    R, provider4));
            // U and V_2 form a chain from P and S. V_2 is used only by W, while U is also passed
            // to u0 in c().
            Provider provider5 = U = DoubleCheck.provider(z.a(a.f_3, P));
            Provider provider6 = V_2 = DoubleCheck.provider(com.bitmovin.player.core.n.x.a(S, provider5));
            g playerComponent14 = a;
            Provider provider7 = W = DoubleCheck.provider(com.bitmovin.player.core.n.i.a(playerComponent14.U, provider6,
                    com.bitmovin.player.core.cast.X, playerComponent14.f_3, playerComponent14.e_3));
            g playerComponent15 = a;
            Provider provider8 = X_2 = DoubleCheck.provider(com.bitmovin.player.core.n.f.a(playerComponent15.U,
                    playerComponent15.e_3, playerComponent15.f_3, this.g_3, provider7, S));
            Provider e_34 = this.e_3;
            Provider g_31 = this.g_3;
            Provider provider9 = T_2;
            g playerComponent16 = a;
            // Y joins T_2 and X_2 from just above with several parent providers, so it has to
            // follow both; a0 in c() reads it.
            Y = DoubleCheck.provider(e0.a(e_34, g_31, provider9, playerComponent16.U, provider8, playerComponent16.e_3,
                    playerComponent16.f_3, playerComponent16.j_2));
            Provider provider10 = X_2;
            g playerComponent17 = a;
            // Z_2 also derives from X_2 and is read by a0 and u0 in c().
            Z_2 = DoubleCheck.provider(com.bitmovin.player.core.y.q.a(provider10, playerComponent17.f_3,
                    playerComponent17.j_2));
        }

        @Override
        public com.bitmovin.player.core.p.c0 c() {
            // y0's object, with everything it depends on, is created on the first call and cached,
            // so later calls on the same f return the same instance.
            return (com.bitmovin.player.core.p.c0) y0.get();
        }

        @Override
        public q.a a() {
            // Each call yields a new h that holds only the two component references. The i
            // components it creates are independent of one another but share this f's and the
            // parent's cached providers.
            return new h(a, b_4);
        }

        @Override
        public com.bitmovin.player.core.p.m0 b() {
            // Returns this playlist component's own f_3 instance, not the parent's field of the
            // same name.
            return (com.bitmovin.player.core.p.m0) f_3.get();
        }
    }

    /**
     * Per-source component created by h. It reads parent providers through a and playlist
     * providers through b_4, and its result comes from u0, which is wired last.
     */
    private static final class i implements q {
        Provider A;
        Provider B;
        Provider C;
        Provider D;
        Provider E;
        Provider F_2;
        Provider G;
        Provider H;
        Provider I;
        Provider J;
        Provider K_2;
        Provider L;
        Provider M;
        Provider N;
        Provider O;
        Provider P;
        Provider Q;
        Provider R;
        Provider S;
        Provider T;
        Provider U;
        Provider V;
        Provider W;
        Provider X;
        Provider Y;
        Provider Z;
        Provider a0;
        Provider b0;
        Provider c0;
        Provider d_3;
        Provider d0;
        Provider e_3;
        Provider e0_2;
        Provider f_3;
        Provider f0_2;
        Provider g_3;
        Provider g0_2;
        Provider h_2;
        Provider h0_2;
        Provider i_2;
        Provider i0;
        Provider j_2;
        Provider j0;
        Provider k_3;
        Provider k0_2;
        Provider l_2;
        Provider l0;
        Provider m_2;
        Provider m0;
        Provider n_2;
        Provider n0;
        Provider o_2;
        Provider o0;
        Provider p_2;
        Provider p0;
        Provider q_2;
        Provider q0;
        Provider r_2;
        Provider r0;
        Provider s;
        Provider s0_2;
        Provider t;
        Provider t0_2;
        Provider u_3;
        Provider u0;
        Provider v_2;
        Provider w;
        Provider x_2;
        Provider y;
        Provider z_2;
        private final i c_3 = this;
        private final g a;
        private final f b_4;

        /**
         * h.a null-checks id, source and config before this constructor runs, so InstanceFactory
         * can wrap them below.
         */
        i(g playerComponent, f playlistComponent, String id, com.bitmovin.player.core.I.a source,
                SourceLiveConfig config) {
            // Both parent references must be set before the wiring calls, because a() immediately
            // reads b_4.e_3, b_4.k_3 and a.f_3.
            a = playerComponent;
            this.b_4 = playlistComponent;
            // The three steps run in this order. b() reads A, B, d_3, f_3, g_3, i_2, m_2, u_3, y
            // and z_2 from a(). c() reads t, j_2 and y from a() and H, L, T, U, V, W and a0 from
            // b().
            a(id, source, config);
            b(id, source, config);
            c(id, source, config);
        }

        /**
         * Wires the source's identity and base providers; d_3 (the wrapped id), f_3, g_3 and i_2
         * are passed to many later providers of this component.
         */
        private void a(String id, com.bitmovin.player.core.I.a source, SourceLiveConfig config) {
            // The id is wrapped in d_3 inside the e_3 expression, and that inner assignment runs
            // first, so this.d_3 is set before any other line reads it.
            Provider provider = e_3 = DoubleCheck.provider(com.bitmovin.player.core.t.x.a(this.d_3 = InstanceFactory.create(id)));
            // f_3 joins the playlist's e_3 with this source's e_3, so each source gets its own
            // instance while the playlist input is shared.
            this.f_3 = DoubleCheck.provider(com.bitmovin.player.core.t.g.a(b_4.e_3, provider));
            this.g_3 = DoubleCheck.provider(com.bitmovin.player.core.o.e.a(b_4.k_3));
            // h_2 wraps the source object and is read only by i_2, which adds the parent's f_3;
            // i_2 is then shared by many providers here.
            Provider provider1 = i_2 = DoubleCheck.provider(t0.a(h_2 = InstanceFactory.create(source), a.f_3));
            j_2 = DoubleCheck.provider(com.bitmovin.player.core.y.n.a(this.g_3, this.f_3, provider1));
            // k_3 uses the playlist's g_3, so every i created through one h reaches the same
            // playlist instance.
            k_3 = DoubleCheck.provider(com.bitmovin.player.core.p.j.a(this.d_3, i_2, this.f_3, b_4.g_3));
            l_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.e.a(a.j_2));
            Provider provider2 = m_2 = DoubleCheck.provider(com.bitmovin.player.core.C.f.a(a.l_2, i_2));
            // n_2, p_2 and s feed t below. q_2 is stored because s needs it, and r_2 because both
            // s and u0 in c() need it.
            n_2 = DoubleCheck.provider(com.bitmovin.player.core.u0.f.a(this.d_3, b_4.g_3, l_2, provider2));
            Provider provider3 = o_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.l.a());
            p_2 = DoubleCheck.provider(com.bitmovin.player.core.p0.h.a(a.b_4, this.d_3, b_4.g_3, provider3));
            q_2 = DoubleCheck.provider(com.bitmovin.player.core.o0.i.a(this.d_3, b_4.g_3, l_2, m_2));
            Provider provider4 = r_2 = DoubleCheck.provider(com.bitmovin.player.core.n0.g.a());
            Provider provider5 = s = DoubleCheck.provider(com.bitmovin.player.core.n0.i.a(this.d_3, b_4.g_3, q_2, m_2,
                    provider4));
            t = DoubleCheck.provider(com.bitmovin.player.core.m0.i.a(this.d_3, this.f_3, n_2, p_2, provider5, i_2));
            Provider provider6 = u_3 = DoubleCheck.provider(com.bitmovin.player.core.X.f.a(a.j_2));
            Provider provider7 = v_2 = DoubleCheck.provider(com.bitmovin.player.core.m.k.a(this.d_3, this.f_3,
                    provider6));
            w = DoubleCheck.provider(com.bitmovin.player.core.m.m.a(this.d_3, this.f_3, this.g_3, provider7, a.C, i_2,
                    b_4.h0_2));
            Provider provider8 = x_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.n.a(this.d_3, this.f_3, r_2));
            Provider d_3 = this.d_3;
            Provider g_3 = this.g_3;
            Provider f_3 = this.f_3;
            g playerComponent = a;
            // y collects many providers from this method plus the parent's C and u and the
            // playlist's h0_2; T in b() and u0 in c() read it.
            y = DoubleCheck.provider(com.bitmovin.player.core.X.z.a(d_3, g_3, f_3, playerComponent.C, k_3, t, w,
                    provider8, playerComponent.u, i_2, b_4.h0_2));
            z_2 = DoubleCheck.provider(com.bitmovin.player.core.q0.h.a());
            A = DoubleCheck.provider(com.bitmovin.player.core.q0.d.a(a.j0, this.g_3));
            B = DoubleCheck.provider(v0.a());
        }

        /**
         * Second wiring step; A and B from the end of a() must already exist for C, D and E.
         */
        private void b(String id, com.bitmovin.player.core.I.a source, SourceLiveConfig config) {
            Provider provider = C = DoubleCheck.provider(com.bitmovin.player.core.t0.b.a(B));
            D = DoubleCheck.provider(com.bitmovin.player.core.t0.f.a(A, provider, m_2));
            // E reads the playlist's M0, which is assigned in f's last wiring step; this works
            // because i is only created after f's constructor has returned.
            E = DoubleCheck.provider(com.bitmovin.player.core.s0.c.a(this.g_3, A, m_2, this.b_4.M0, a.f0));
            // F_2 is assigned inside the G expression and kept as a field because O also needs it.
            Provider provider1 = G = DoubleCheck.provider(com.bitmovin.player.core.Z.i.a(F_2 = DoubleCheck.provider(s0.a())));
            Provider d_3 = this.d_3;
            Provider g_3 = this.g_3;
            Provider f_3 = this.f_3;
            Provider i_2 = this.i_2;
            f playlistComponent = this.b_4;
            Provider g_31 = playlistComponent.g_3;
            g playerComponent = a;
            // H takes inputs from all three levels, including the playlist's O0, M0 and q_2, and
            // is read by u0 in c().
            H = DoubleCheck.provider(com.bitmovin.player.core.q0.f.a(d_3, g_3, f_3, i_2, g_31, playerComponent.b_4,
                    playerComponent.C, playerComponent.f0, m_2, z_2, D, E, playlistComponent.O0, playlistComponent.M0,
                    provider1, playlistComponent.q_2));
            I = DoubleCheck.provider(g0.a());
            J = DoubleCheck.provider(com.bitmovin.player.core.F.e0.a());
            Provider provider2 = K_2 = DoubleCheck.provider(f0.a());
            L = DoubleCheck.provider(com.bitmovin.player.core.F.h0.a(I, J, provider2));
            g playerComponent2 = a;
            M = DoubleCheck.provider(com.bitmovin.player.core.b0.e.a(playerComponent2.c_3, playerComponent2.b_4,
                    playerComponent2.i0));
            // The SourceLiveConfig is wrapped at this point, just before O, the first provider
            // that reads it; u0 in c() also receives N.
            Factory factory = (Factory) (N = InstanceFactory.create(config));
            g playerComponent3 = a;
            O = DoubleCheck.provider(com.bitmovin.player.core.b0.h.a(playerComponent3.j_2, factory, playerComponent3.k0,
                    u_3, F_2, this.i_2));
            Provider provider3 = P = DoubleCheck.provider(com.bitmovin.player.core.b0.u.a());
            Q = DoubleCheck.provider(com.bitmovin.player.core.b0.k.a(m_2, a.C, provider3));
            R = DoubleCheck.provider(com.bitmovin.player.core.m0.q.a(this.d_3, this.f_3, this.i_2));
            Provider provider4 = S = DoubleCheck.provider(com.bitmovin.player.core.J.f.a(a.b_4));
            Provider d_31 = this.d_3;
            g playerComponent4 = a;
            // T collects M, O, Q, R and S just built, y from a(), and an inline factory that is
            // not stored in any field.
            T = DoubleCheck.provider(com.bitmovin.player.core.b0.i.a(d_31, playerComponent4.b_4, playerComponent4.e_3,
                    this.b_4.g_3, y, M, O, Q, R, provider4, com.bitmovin.player.core.V.b.a(), this.f_3, a.C));
            U = DoubleCheck.provider(com.bitmovin.player.core.u0.b.a(this.g_3, this.f_3, this.i_2));
            V = DoubleCheck.provider(com.bitmovin.player.core.v0.c.a(this.g_3, this.d_3, this.f_3, this.i_2, a.C, K_2));
            W = DoubleCheck.provider(com.bitmovin.player.core.v0.g.a(this.d_3, this.g_3, this.f_3, this.i_2, a.C, I));
            X = DoubleCheck.provider(com.bitmovin.player.core.w0.q.a(this.b_4.M0));
            Provider provider5 = Y = DoubleCheck.provider(com.bitmovin.player.core.w0.k.a());
            // X and Y exist only for Z, and Z together with J and m_2 feeds a0.
            Provider provider6 = Z = DoubleCheck.provider(com.bitmovin.player.core.w0.m.a(X, provider5));
            a0 = DoubleCheck.provider(com.bitmovin.player.core.w0.o.a(this.d_3, this.g_3, this.f_3, this.i_2, a.C, J,
                    provider6, m_2));
        }

        /**
         * Final wiring step. u0 must come last because it takes providers from every earlier step,
         * from j_2 in a() to s0_2 and t0_2 built just before it.
         */
        private void c(String id, com.bitmovin.player.core.I.a source, SourceLiveConfig config) {
            b0 = DoubleCheck.provider(K.a(this.d_3, this.f_3, i_2, a.C));
            c0 = DoubleCheck.provider(com.bitmovin.player.core.G.e.a(this.d_3, this.g_3, this.f_3, i_2, a.C));
            Provider d_3 = this.d_3;
            g playerComponent = a;
            Provider b_4 = playerComponent.b_4;
            f playlistComponent = this.b_4;
            // Within this method b_4 is a local holding the parent's PlayerConfig provider, while
            // playlistComponent is the f stored in the field b_4, so the same name refers to
            // different objects here.
            d0 = DoubleCheck.provider(com.bitmovin.player.core.X.i.a(d_3, b_4, playlistComponent.e_3,
                    playlistComponent.g_3, playerComponent.b0, i_2));
            // e0_2 is used only by f0_2, which u0 consumes.
            Provider provider = e0_2 = DoubleCheck.provider(com.bitmovin.player.core.m.v.a(this.d_3, this.f_3, a.v));
            f0_2 = DoubleCheck.provider(com.bitmovin.player.core.m.o.a(this.f_3, provider));
            g0_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.g.a(this.d_3, this.f_3));
            h0_2 = DoubleCheck.provider(com.bitmovin.player.core.m0.F.a(this.d_3, this.f_3, t, a.C));
            i0 = DoubleCheck.provider(com.bitmovin.player.core.u0.p.a(this.f_3, i_2, a.u, this.g_3));
            j0 = DoubleCheck.provider(com.bitmovin.player.core.p0.b.a(this.g_3, this.f_3, i_2));
            k0_2 = DoubleCheck.provider(com.bitmovin.player.core.p0.r.a(this.f_3, i_2, a.u, this.g_3));
            l0 = DoubleCheck.provider(com.bitmovin.player.core.p0.m.a(this.d_3, this.f_3, this.g_3));
            m0 = DoubleCheck.provider(com.bitmovin.player.core.n0.e.a(this.g_3, this.f_3, i_2));
            n0 = DoubleCheck.provider(com.bitmovin.player.core.n0.o.a(this.g_3, this.f_3, i_2));
            o0 = DoubleCheck.provider(com.bitmovin.player.core.n0.k.a(this.f_3, a.u, this.g_3));
            p0 = DoubleCheck.provider(com.bitmovin.player.core.o0.e.a(this.d_3, this.f_3, this.g_3));
            q0 = DoubleCheck.provider(com.bitmovin.player.core.m0.c.a(this.d_3, this.g_3, this.b_4.g_3, this.f_3, i_2,
                    a.C));
            // r0 is derived from the playlist's F_2 and is used only by s0_2.
            Provider provider1 = r0 = DoubleCheck.provider(com.bitmovin.player.core.i0.e.a(this.b_4.F_2));
            Provider d_31 = this.d_3;
            Provider g_3 = this.g_3;
            Provider f_3 = this.f_3;
            g playerComponent2 = a;
            s0_2 = DoubleCheck.provider(com.bitmovin.player.core.i0.b.a(d_31, g_3, f_3, playerComponent2.C,
                    playerComponent2.b_4, provider1));
            Provider provider2 = t0_2 = DoubleCheck.provider(com.bitmovin.player.core.N.i.a(this.g_3, this.f_3, i_2));
            // u0 is the object a() returns. this.b_4.U gives it the playlist's U, not the
            // parent's.
            u0 = DoubleCheck.provider(com.bitmovin.player.core.p.k0.a(a.C, this.f_3, this.b_4.U, j_2, y, H, L, T, U, V,
                    W, a0, b0, c0, d0, u_3, f0_2, R, g0_2, h0_2, i0, j0, k0_2, l0, r_2, m0, n0, o0, p0, m_2, q0, N,
                    s0_2, provider2));
        }

        @Override
        public com.bitmovin.player.core.p.j0 a() {
            // The first call creates u0's object and every cached provider it reaches; later calls
            // return the same instance.
            return (com.bitmovin.player.core.p.j0) u0.get();
        }
    }

    /**
     * Component built from an existing g and f with no extra inputs. Every call to c.a() makes a
     * new one, so each has its own cached copies of the providers below while sharing the parent
     * and playlist ones.
     */
    private static final class d_2 implements com.bitmovin.player.core.E.h {
        Provider d;
        Provider e;
        Provider f;
        Provider g;
        Provider h;
        Provider i;
        Provider j;
        Provider k;
        Provider l;
        Provider m;
        Provider n;
        private final d_2 c = this;
        private final g a;
        private final f b;

        d_2(g playerComponent, f playlistComponent) {
            a = playerComponent;
            b = playlistComponent;
            // Wiring is a single step, run after both references are set, since it reads a.P,
            // a.f_3, b.L0 and b.z_2 at once.
            b();
        }

        private void b() {
            g playerComponent = a;
            d = DoubleCheck.provider(com.bitmovin.player.core.F.Z.a(playerComponent.c_3, playerComponent.P,
                    com.bitmovin.player.core.playback.N));
            g playerComponent2 = a;
            // e and h both take the playlist's L0 with the parent's P and f_3; h also takes f and
            // g, so those are assigned first.
            e = DoubleCheck.provider(W.a(playerComponent2.P, playerComponent2.f_3, b.L0));
            f = DoubleCheck.provider(U.a(a.f_3));
            Provider provider = g = DoubleCheck.provider(com.bitmovin.player.core.ads.A.a(a.f_3));
            g playerComponent3 = a;
            h = DoubleCheck.provider(com.bitmovin.player.core.F.V.a(playerComponent3.P, playerComponent3.f_3, b.L0, f,
                    provider));
            // g is shared by h, i, k and l, and i by k and l, so within this component each of
            // them receives the same cached objects.
            i = DoubleCheck.provider(a0.a(g));
            Provider provider1 = j = DoubleCheck.provider(com.bitmovin.player.core.F.c0.a(a.b_4));
            Provider provider2 = k = DoubleCheck.provider(b0.a(g, i, provider1));
            f playlistComponent = b;
            Provider e_3 = playlistComponent.e_3;
            g playerComponent4 = a;
            l = DoubleCheck.provider(Y.a(e_3, playerComponent4.f_3, playlistComponent.k_3, playerComponent4.b_4, h, e,
                    com.bitmovin.player.core.playback.N, g, i, provider2, playlistComponent.g_3));
            g playerComponent5 = a;
            Provider provider3 = m = DoubleCheck.provider(com.bitmovin.player.core.F.X.a(playerComponent5.P, b.z_2,
                    com.bitmovin.player.core.playback.N));
            // n is what a() returns and must be wired last because it takes d, e, h, l and m.
            n = DoubleCheck.provider(com.bitmovin.player.core.b.Z.a(a.P, d, e, h, l, provider3, b.L0));
        }

        @Override
        public com.bitmovin.player.core.b.Y a() {
            return (com.bitmovin.player.core.b.Y) n.get();
        }
    }

    /**
     * Factory for source components tied to one g and one f; it holds no other state.
     */
    private static final class h implements q.a {
        private final g a;
        private final f b;

        @Override
        public q a(String id, com.bitmovin.player.core.I.a source, SourceLiveConfig config) {
            // The inputs are null-checked here, so i's constructor never receives a null to wrap
            // and fails before any wiring starts.
            Preconditions.checkNotNull(id);
            Preconditions.checkNotNull(source);
            Preconditions.checkNotNull(config);
            // Each call creates a new i. Two calls with the same id still produce separate
            // components with separate cached providers.
            return new i(a, b, id, source, config);
        }

        private h(g playerComponent, f playlistComponent) {
            a = playerComponent;
            b = playlistComponent;
        }
    }

    /**
     * Factory handed out by f's E_2 provider; it takes no inputs, so there is nothing to check.
     */
    private static final class c implements com.bitmovin.player.core.E.h.a {
        private final g a;
        private final f b;

        @Override
        public com.bitmovin.player.core.E.h a() {
            // Each call returns a new d_2 with freshly wired providers.
            return new d_2(a, b);
        }

        private c(g playerComponent, f playlistComponent) {
            a = playerComponent;
            b = playlistComponent;
        }
    }

    /**
     * Factory for playlist components, returned by g.a().
     */
    private static final class e implements com.bitmovin.player.core.E.i.a {
        private final g a;

        @Override
        public com.bitmovin.player.core.E.i a(PlaylistConfig config) {
            // Checked before f wraps the config in c_3, so a null never reaches the wiring steps.
            Preconditions.checkNotNull(config);
            // Each call builds a new f with its own cached providers, and every one of them shares
            // the same parent g.
            return new f(a, config);
        }

        private e(g playerComponent) {
            a = playerComponent;
        }
    }
}

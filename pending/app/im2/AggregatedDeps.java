/*
 * Carries, on an otherwise empty class, the Hilt ComponentTreeDeps annotation, which gathers every
 * dependency input for one component tree in a single place so the Hilt annotation processor can
 * assemble that tree. The annotation has three inputs. aggregatedDeps lists classes from the vu
 * package. defineComponentDeps lists fifteen classes from the qu package. rootDeps names one class
 * from the nu package. No code here runs when the app runs; the class matters only while the build
 * processes annotations.
 */
package app.im2;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import vu.a0_2;
import vu.a1_2;
import vu.a2_2;
import vu.a3_2;
import vu.a4_2;
import vu.a5_2;
import vu.b0_2;
import vu.b2_2;
import vu.b3_2;
import vu.b4_2;
import vu.b5_2;
import vu.c0_2;
import vu.c2_2;
import vu.c3_2;
import vu.c4_2;
import vu.c5_2;
import vu.d0_2;
import vu.d1_2;
import vu.d2_2;
import vu.d3_2;
import vu.d4_2;
import vu.d5_2;
import vu.e0_2;
import vu.e2_2;
import vu.e3_2;
import vu.e4_2;
import vu.e5_2;
import vu.f0_2;
import vu.f1_2;
import vu.f2_2;
import vu.f3_2;
import vu.f4_2;
import vu.f5_2;
import vu.g0_2;
import vu.g1_2;
import vu.g2_2;
import vu.g3_2;
import vu.g4_2;
import vu.g5_2;
import vu.h0_2;
import vu.h1_2;
import vu.h2_2;
import vu.h3_2;
import vu.h4_2;
import vu.h5_2;
import vu.i0_2;
import vu.i1_2;
import vu.i2_2;
import vu.i3_2;
import vu.i4_2;
import vu.i5_2;
import vu.j0_2;
import vu.j1_2;
import vu.j2_2;
import vu.j3_2;
import vu.j4_2;
import vu.j5_2;
import vu.k0_2;
import vu.k1_2;
import vu.k2_2;
import vu.k3_2;
import vu.k4_2;
import vu.k5_2;
import vu.l0_2;
import vu.l1_2;
import vu.l2_2;
import vu.l3_2;
import vu.l4_2;
import vu.m0_2;
import vu.m1_2;
import vu.m2_2;
import vu.m3_2;
import vu.m4_2;
import vu.m_2;
import vu.n0_2;
import vu.n1_2;
import vu.n2_2;
import vu.n3_2;
import vu.n4_2;
import vu.n_2;
import vu.o0_2;
import vu.o1_2;
import vu.o2_2;
import vu.o3_2;
import vu.o4_2;
import vu.o_2;
import vu.p0_2;
import vu.p1_2;
import vu.p2_2;
import vu.p3_2;
import vu.p4_2;
import vu.p_2;
import vu.q0_2;
import vu.q1_2;
import vu.q2_2;
import vu.q3_2;
import vu.q4_2;
import vu.q_2;
import vu.r0_2;
import vu.r1_2;
import vu.r2_2;
import vu.r3_2;
import vu.r4_2;
import vu.r_2;
import vu.s1_2;
import vu.s2_2;
import vu.s3_2;
import vu.s4_2;
import vu.s_2;
import vu.t1_2;
import vu.t2_2;
import vu.t3_2;
import vu.t4_2;
import vu.t_2;
import vu.u0_2;
import vu.u1_2;
import vu.u2_2;
import vu.u3_2;
import vu.u4_2;
import vu.u_2;
import vu.v0_2;
import vu.v1_2;
import vu.v2_2;
import vu.v3_2;
import vu.v4_2;
import vu.v_2;
import vu.w0_2;
import vu.w1_2;
import vu.w2_2;
import vu.w3_2;
import vu.w4_2;
import vu.w_2;
import vu.x0_2;
import vu.x1_2;
import vu.x2_2;
import vu.x3_2;
import vu.x4_2;
import vu.x_2;
import vu.y0_2;
import vu.y1_2;
import vu.y2_2;
import vu.y3_2;
import vu.y4_2;
import vu.y_2;
import vu.z0_2;
import vu.z1_2;
import vu.z2_2;
import vu.z3_2;
import vu.z4_2;
import vu.z_2;

/**
 * Every entry is a class literal, so each named class has to exist and resolve at compile time.
 * Deleting or renaming any vu, qu or nu class without editing this list stops the build. Most vu
 * classes are imported above, but several, such as vu.e1_2, vu.t0_2 and the vu.a_2 through vu.l_2
 * entries, are written with their package prefix instead. Either form names the same class, and a
 * new entry needs one of the two. rootDeps is given exactly one class here, so this tree has a
 * single root entry.
 */
@ComponentTreeDeps(
    aggregatedDeps = {t3_2.class, s3_2.class, r3_2.class, q3_2.class, p3_2.class, o3_2.class, n3_2.class, m3_2.class, b3_2.class, a3_2.class, z2_2.class, y2_2.class, x2_2.class, v2_2.class, u2_2.class, t2_2.class, w1_2.class, t1_2.class, s1_2.class, r1_2.class, q1_2.class, p1_2.class, o1_2.class, n1_2.class, m1_2.class, l1_2.class, k1_2.class, j1_2.class, i1_2.class, h1_2.class, g1_2.class, f1_2.class, vu.e1_2.class, d1_2.class, vu.c1_2.class, vu.b1_2.class, a1_2.class, z0_2.class, a0_2.class, z_2.class, u_2.class, t_2.class, s_2.class, r_2.class, q_2.class, p_2.class, o_2.class, n_2.class, m_2.class, vu.l_2.class, vu.k_2.class, vu.j_2.class, vu.i_2.class, vu.h_2.class, vu.g_2.class, vu.f_2.class, vu.e_2.class, vu.d_2.class, vu.c_2.class, vu.b_2.class, vu.a_2.class, u4_2.class, t4_2.class, s4_2.class, r4_2.class, q4_2.class, p4_2.class, o4_2.class, n4_2.class, m4_2.class, l4_2.class, k4_2.class, j4_2.class, i4_2.class, h4_2.class, g4_2.class, f4_2.class, e4_2.class, d4_2.class, c4_2.class, b4_2.class, a4_2.class, z3_2.class, y3_2.class, x3_2.class, v4_2.class, w4_2.class, x4_2.class, y4_2.class, z4_2.class, a5_2.class, b5_2.class, c5_2.class, d5_2.class, e5_2.class, f5_2.class, g5_2.class, h5_2.class, i5_2.class, j5_2.class, k5_2.class, v1_2.class, v_2.class, w3_2.class, x_2.class, r2_2.class, s2_2.class, m2_2.class, q2_2.class, n2_2.class, c2_2.class, x1_2.class, f2_2.class, g2_2.class, j2_2.class, v3_2.class, u3_2.class, v0_2.class, w0_2.class, x0_2.class, y0_2.class, b0_2.class, d0_2.class, c0_2.class, j0_2.class, o0_2.class, l0_2.class, h0_2.class, m0_2.class, n0_2.class, k0_2.class, i0_2.class, p0_2.class, vu.t0_2.class, u0_2.class, vu.s0_2.class, e0_2.class, w_2.class, k3_2.class, l3_2.class, w2_2.class, y_2.class, u1_2.class, e3_2.class, h3_2.class, j3_2.class, i3_2.class, o2_2.class, p2_2.class, h2_2.class, i2_2.class, d2_2.class, e2_2.class, y1_2.class, z1_2.class, a2_2.class, b2_2.class, k2_2.class, l2_2.class, q0_2.class, r0_2.class, f0_2.class, g0_2.class, f3_2.class, g3_2.class, c3_2.class, d3_2.class},
    defineComponentDeps = {qu.a_2.class, qu.b_2.class, qu.c_2.class, qu.d_2.class, qu.e_2.class, qu.f_2.class, qu.g_2.class, qu.h_2.class, qu.i_2.class, qu.j_2.class, qu.k_2.class, qu.l_2.class, qu.m_2.class, qu.n_2.class, qu.o_2.class},
    rootDeps = nu.a_2.class
)
public class AggregatedDeps {
}
